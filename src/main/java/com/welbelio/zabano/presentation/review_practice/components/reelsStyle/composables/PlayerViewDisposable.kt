/*
 * DisposableEffect cleanup that detaches the player from its PlayerView when the effect is
 * disposed.
 */
package com.welbelio.zabano.presentation.review_practice.components.reelsStyle.composables

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.ui.PlayerView

class PlayerViewDisposable(
    private val playerView: PlayerView
) : DisposableEffectResult {
    override fun dispose() {
        playerView.player = null
    }
}
