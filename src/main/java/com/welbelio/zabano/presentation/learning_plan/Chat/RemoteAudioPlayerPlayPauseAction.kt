/*
 * Toggles an ExoPlayer between play and pause when invoked as a plain function, reading Compose
 * state flags for loading, buffering and playing.
 */
package com.welbelio.zabano.presentation.learning_plan.Chat

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer

class RemoteAudioPlayerPlayPauseAction(
    private val player: ExoPlayer,
    private val isLoadingState: MutableState<Boolean>,
    private val isBufferingState: MutableState<Boolean>,
    private val isPlayingState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Taps are ignored while the audio is loading or buffering.
        if (remoteAudioPlayerIsLoading(isLoadingState) || remoteAudioPlayerIsBuffering(isBufferingState)) return
        // The branch follows the stored playing flag rather than querying the player.
        if (remoteAudioPlayerIsPlaying(isPlayingState)) player.pause() else player.play()
    }
}
