/*
 * A function that ignores its argument and always returns null.
 */
package com.welbelio.zabano.presentation.grammar

object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
