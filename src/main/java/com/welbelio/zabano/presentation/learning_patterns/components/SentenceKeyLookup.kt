/*
 * Turns a key function that takes an index and an item into a lookup that needs only an index, by
 * fetching the item at that position.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

class SentenceKeyLookup(
    private val key: (Int, SentenceItem) -> Any,
    private val items: List<SentenceItem>
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }

}
