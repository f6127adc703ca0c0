/*
 * Seeks an ExoPlayer forward when invoked as a no-argument function, using position and duration
 * read from Compose long states.
 */
package com.welbelio.zabano.presentation.learning_plan.Chat

import androidx.compose.runtime.MutableLongState
import androidx.media3.exoplayer.ExoPlayer

class RemoteAudioPlayerSeekForwardAction(
    private val player: ExoPlayer,
    private val currentPositionState: MutableLongState,
    private val totalDurationState: MutableLongState,
) : () -> Unit {
    override fun invoke() {
        // Jump 30 seconds ahead, but not past the end of the track.
        val newPosition = (remoteAudioPlayerCurrentPosition(currentPositionState) + 30000).coerceAtMost(remoteAudioPlayerTotalDuration(totalDurationState))
        player.seekTo(newPosition)
    }
}
