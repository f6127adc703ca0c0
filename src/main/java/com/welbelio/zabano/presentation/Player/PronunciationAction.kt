package com.welbelio.zabano.presentation.Player

private class PronunciationAction(private val viewModel: PlayerViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.currentSentencePronunciation
    }
}
