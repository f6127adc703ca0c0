/*
 * No-argument action that calls toggleHint on the grammar view model, with no pattern id passed.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import com.welbelio.zabano.presentation.learning_patterns.GrammarExercisesViewModel

internal class ExerciseCardToggleHint(
    private val viewModel: GrammarExercisesViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.toggleHint()
    }
}
