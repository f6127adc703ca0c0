/*
 * Cleanup object for a Compose DisposableEffect. When the effect leaves composition, dispose
 * releases the remote-audio ExoPlayer, and that player must not be used afterwards.
 */
package com.welbelio.zabano.presentation.learning_plan.Chat

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer

private class RemoteAudioPlayerDisposable @OptIn(UnstableApi::class) constructor(
    private val player: ExoPlayer
) : DisposableEffectResult {
    @OptIn(UnstableApi::class)
    override fun dispose() {
        player.release()
    }
}
