/*
 * A no-argument callback that forwards each call to toggleEnglishTranslateSubtitle, for handlers
 * needing a () -> Unit.
 */
package com.welbelio.zabano.presentation.Player.components

import com.welbelio.zabano.presentation.Player.PlayerViewModel

private class ToggleEnglishTranslateSubtitleAction(val viewModel: PlayerViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.toggleEnglishTranslateSubtitle()
    }
}
