/*
 * A no-argument callback that starts sentence repetition at currentSubIndex, read each time it
 * runs.
 */
package com.welbelio.zabano.presentation.Player

internal class StartRepeatSentenceAction(private val viewModel: PlayerViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.startRepeatSentence(viewModel.currentSubIndex)
    }
}
