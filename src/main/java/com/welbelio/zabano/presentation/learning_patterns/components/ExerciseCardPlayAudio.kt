package com.welbelio.zabano.presentation.learning_patterns.components

import com.welbelio.zabano.presentation.learning_patterns.GrammarExercisesViewModel

/**
 * Adapts audio playback to a callback that takes the text to be spoken.
 */
internal class ExerciseCardPlayAudio(
    private val viewModel: GrammarExercisesViewModel,
) : (String) -> Unit {
    override fun invoke(text: String) {
        viewModel.playAudio(text)
    }
}
