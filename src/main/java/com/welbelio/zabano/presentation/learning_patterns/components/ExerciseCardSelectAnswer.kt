package com.welbelio.zabano.presentation.learning_patterns.components

import com.welbelio.zabano.domain.model.LearningPattern
import com.welbelio.zabano.presentation.learning_patterns.GrammarExercisesViewModel

/**
 * Binds a selection callback to one pattern, so callers pass only the chosen answer text.
 */
internal class ExerciseCardSelectAnswer(
    private val viewModel: GrammarExercisesViewModel,
    private val pattern: LearningPattern,
) : (String) -> Unit {
    override fun invoke(answer: String) {
        viewModel.selectAnswer(pattern.id, answer)
    }
}
