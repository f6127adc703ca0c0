package com.welbelio.zabano.presentation.learning_patterns.components

internal class MultipleChoiceContentType(
    private val items: List<AnswerDisplay>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Every item shares the default (null) content type
        items[index]
        return null
    }
}
