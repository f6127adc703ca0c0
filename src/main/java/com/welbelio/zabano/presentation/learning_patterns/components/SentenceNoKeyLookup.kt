/*
 * Index lookup that returns null for every index, so no key is supplied.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

class SentenceNoKeyLookup(private val items: List<SentenceItem>) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }

}
