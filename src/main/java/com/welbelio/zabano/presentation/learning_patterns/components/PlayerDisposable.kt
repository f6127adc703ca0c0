/*
 * Gives a DisposableEffect a cleanup step that releases the player when the effect leaves
 * composition or restarts.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

/**
 * Provides ExoPlayer release in DisposableEffect.
 */
class PlayerDisposable(
    private val player: ExoPlayer
) : DisposableEffectResult {
    override fun dispose() {
        player.release()
    }
}
