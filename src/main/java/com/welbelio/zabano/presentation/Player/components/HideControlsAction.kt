/*
 * A callback that writes false to the view model's shouldShowControls state; repeated calls leave
 * it false.
 */
package com.welbelio.zabano.presentation.Player.components

import com.welbelio.zabano.presentation.Player.PlayerViewModel

private class HideControlsAction(val viewModel: PlayerViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.shouldShowControls.value = false
    }
}
