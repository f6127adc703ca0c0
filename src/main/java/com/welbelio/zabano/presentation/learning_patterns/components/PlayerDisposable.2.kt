package com.welbelio.zabano.presentation.learning_patterns.components

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

/**
 * Provides ExoPlayer release in DisposableEffect.
 */
class PlayerDisposable(
    private val player: ExoPlayer
) : DisposableEffectResult {
    /**
     * Releases the player when the effect leaves composition; it must not be used afterwards.
     */
    override fun dispose() {
        player.release()
    }
}
