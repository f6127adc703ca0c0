/*
 * A content-type function that returns null for every item.
 */
package com.welbelio.zabano.presentation.learning_units

object NullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
