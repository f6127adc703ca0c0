/*
 * A no-argument callback that toggles looping for currentSubIndex, read each time it runs.
 */
package com.welbelio.zabano.presentation.Player

internal class ToggleLoopAction(private val viewModel: PlayerViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.toggleLoopStatus(viewModel.currentSubIndex)
    }
}
