/*
 * Adapts a VocabularyViewModel into a (String) -> Unit callback that forwards each audio URL to
 * playAudio.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import com.welbelio.zabano.presentation.learning_patterns.VocabularyViewModel

private class ExerciseCardPlayVocabularyAudio(
    private val viewModel: VocabularyViewModel,
) : (String) -> Unit {
    override fun invoke(audioUrl: String) {
        viewModel.playAudio(audioUrl)
    }
}
