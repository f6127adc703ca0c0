package com.welbelio.zabano.presentation.learning_patterns.components

/**
 * Returns a null content type for each item.
 */
class NoContentTypeFunction(
    private val items: List<WriteSentenceItem>
) : (Int) -> Any? {
    /**
     * The lookup still throws for an out of range index; null gives every item the same content
     * type.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
