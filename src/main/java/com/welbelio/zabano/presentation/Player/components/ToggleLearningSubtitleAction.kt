/*
 * A no-argument callback that forwards each call to toggleLearningSubtitle, for handlers needing a
 * () -> Unit.
 */
package com.welbelio.zabano.presentation.Player.components

import com.welbelio.zabano.presentation.Player.PlayerViewModel

private class ToggleLearningSubtitleAction(val viewModel: PlayerViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.toggleLearningSubtitle()
    }
}
