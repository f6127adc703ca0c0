/*
 * A no-argument callback that calls the view model's getCurrentSentencePronunciation.
 */
package com.welbelio.zabano.presentation.Player

internal class PronunciationAction(private val viewModel: PlayerViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.getCurrentSentencePronunciation()
    }
}
