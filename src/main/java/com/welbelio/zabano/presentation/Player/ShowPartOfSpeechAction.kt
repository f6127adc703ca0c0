/*
 * A no-argument callback that shows parts of speech for currentSubIndex, read each time it runs.
 */
package com.welbelio.zabano.presentation.Player

internal class ShowPartOfSpeechAction(private val viewModel: PlayerViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.showPartOfSpeech(viewModel.currentSubIndex)
    }
}
