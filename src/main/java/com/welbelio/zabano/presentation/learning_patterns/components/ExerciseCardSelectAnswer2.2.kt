package com.welbelio.zabano.presentation.learning_patterns.components

import com.welbelio.zabano.domain.model.LearningPattern
import com.welbelio.zabano.presentation.learning_patterns.VocabularyViewModel

/**
 * Binds the pattern's id so the card's answer callback only needs the chosen answer.
 */
private class ExerciseCardSelectAnswer2(
    private val viewModel: VocabularyViewModel,
    private val pattern: LearningPattern
) : (String) -> Unit {
    override fun invoke(answer: String) {
        viewModel.selectAnswer(pattern.id, answer)
    }
}
