package com.welbelio.zabano.presentation.learning_patterns.components

import com.welbelio.zabano.presentation.learning_patterns.GrammarExercisesViewModel
import com.welbelio.zabano.presentation.learning_patterns.VocabularyViewModel

/**
 * Adapts audio playback to a callback that takes the text to be spoken or the audio URL; holds no
 * pattern state.
 */
internal class ExerciseCardPlayAudio private constructor(
    private val playAudio: (String) -> Unit,
) : (String) -> Unit {
    constructor(viewModel: GrammarExercisesViewModel) : this(viewModel::playAudio)
    constructor(viewModel: VocabularyViewModel) : this(viewModel::playAudio)

    override fun invoke(text: String) {
        playAudio(text)
    }
}
