package com.welbelio.zabano.presentation.learning_patterns.components

import com.welbelio.zabano.domain.model.LearningPattern
import com.welbelio.zabano.presentation.learning_patterns.VocabularyViewModel

/**
 * Submits the answer for the bound pattern id; the callback takes no arguments.
 */
private class ExerciseCardSubmit2(
    private val viewModel: VocabularyViewModel,
    private val pattern: LearningPattern
) : () -> Unit {
    override fun invoke() {
        viewModel.submitAnswer(pattern.id)
    }
}
