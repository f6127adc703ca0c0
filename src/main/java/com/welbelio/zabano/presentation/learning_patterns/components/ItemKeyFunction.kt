package com.welbelio.zabano.presentation.learning_patterns.components

/**
 * Returns a key for each item in the lazy list.
 */
class ItemKeyFunction(
    private val key: (Int, WriteSentenceItem) -> Any,
    private val items: List<WriteSentenceItem>
) : (Int) -> Any {
    /**
     * Throws if index is outside items; the caller's key function gets both position and item.
     */
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
