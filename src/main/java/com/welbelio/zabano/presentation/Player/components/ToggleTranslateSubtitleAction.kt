/*
 * A no-argument callback that forwards each call to toggleTranslateSubtitle, for handlers needing
 * a () -> Unit.
 */
package com.welbelio.zabano.presentation.Player.components

import com.welbelio.zabano.presentation.Player.PlayerViewModel

private class ToggleTranslateSubtitleAction(val viewModel: PlayerViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.toggleTranslateSubtitle()
    }
}
