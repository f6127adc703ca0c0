/*
 * Gives a grammar card a zero-argument submit callback that forwards the bound pattern's id to the
 * view model's submitAnswer.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import com.welbelio.zabano.domain.model.LearningPattern
import com.welbelio.zabano.presentation.learning_patterns.GrammarExercisesViewModel

internal class ExerciseCardSubmitAnswer3(
    private val viewModel: GrammarExercisesViewModel,
    private val pattern: LearningPattern,
) : () -> Unit {
    override fun invoke() {
        viewModel.submitAnswer(pattern.id)
    }
}
