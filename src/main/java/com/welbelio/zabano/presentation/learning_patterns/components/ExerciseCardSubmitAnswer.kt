/*
 * Supplies a no-argument submit action for one grammar exercise card, calling the view model's
 * submitAnswer with the id of its bound pattern.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import com.welbelio.zabano.domain.model.LearningPattern
import com.welbelio.zabano.presentation.learning_patterns.GrammarExercisesViewModel

internal class ExerciseCardSubmitAnswer(
    private val viewModel: GrammarExercisesViewModel,
    private val pattern: LearningPattern,
) : () -> Unit {
    override fun invoke() {
        viewModel.submitAnswer(pattern.id)
    }
}
