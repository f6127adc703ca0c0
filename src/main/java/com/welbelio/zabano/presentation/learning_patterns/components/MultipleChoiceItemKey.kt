package com.welbelio.zabano.presentation.learning_patterns.components

/**
 * Adapts a key function that takes an index and an answer to a lookup by index alone.
 */
internal class MultipleChoiceItemKey(
    private val key: (Int, AnswerDisplay) -> Any,
    private val items: List<AnswerDisplay>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // Item key built from the index and the answer at that index
        return key(index, items[index])
    }
}
