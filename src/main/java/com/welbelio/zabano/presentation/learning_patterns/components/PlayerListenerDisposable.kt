/*
 * Serves as a DisposableEffect result, so the given listener is removed from the player when the
 * effect leaves composition.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

class PlayerListenerDisposable(
    private val player: ExoPlayer,
    private val listener: Player.Listener
) : DisposableEffectResult {
    override fun dispose() = player.removeListener(listener)
}
