/*
 * Copies ExoPlayer events into Compose state. Play and pause changes set isPlayingState, buffering
 * and ready toggle isLoadingState, and reaching the end clears the playing flag and stops the
 * player.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

class PlaybackListener(
    private val isPlayingState: MutableState<Boolean>,
    private val player: ExoPlayer,
    private val isLoadingState: MutableState<Boolean>
) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        isPlayingState.value = isPlaying
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> isLoadingState.value = false
            Player.STATE_BUFFERING -> isLoadingState.value = true
            // stop() returns the player to idle. States not matched here, such as idle, leave both
            // flags unchanged.
            Player.STATE_ENDED -> {
                isPlayingState.value = false
                player.stop()
            }
        }
    }
}
