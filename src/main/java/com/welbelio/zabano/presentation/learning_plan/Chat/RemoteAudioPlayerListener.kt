/*
 * Listener for a remote-audio ExoPlayer that copies playback events into Compose state for
 * playing, loading, buffering, total duration, current position and wave progress. Loading and
 * buffering are tracked separately: IDLE sets loading, BUFFERING sets buffering, and READY clears
 * both.
 */
package com.welbelio.zabano.presentation.learning_plan.Chat

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer

private class RemoteAudioPlayerListener @OptIn(UnstableApi::class) constructor(
    private val isPlaying: MutableState<Boolean>,
    private val player: ExoPlayer,
    private val isLoading: MutableState<Boolean>,
    private val isBuffering: MutableState<Boolean>,
    private val totalDuration: MutableLongState,
    private val currentPosition: MutableLongState,
    private val waveProgress: MutableState<Float>
) : Player.Listener {
    override fun onIsPlayingChanged(playing: Boolean) {
        setRemotePlaying(isPlaying, playing)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> setBuffering(isBuffering, true)
            Player.STATE_READY -> {
                setRemoteLoading(isLoading, false)
                setBuffering(isBuffering, false)
                // An unknown duration (C.TIME_UNSET) is stored as 0, so the UI never sees that
                // value.
                setTotalDuration(totalDuration, player.duration.takeIf { it != C.TIME_UNSET } ?: 0L)
            }
            Player.STATE_ENDED -> {
                // At the end of the clip, the playing flag is set false here as well as through
                // onIsPlayingChanged, and position and wave progress go back to zero. The player
                // itself is neither rewound nor paused.
                setRemotePlaying(isPlaying, false)
                setRemoteCurrentPosition(currentPosition, 0L)
                setWaveProgress(waveProgress, 0f)
            }
            Player.STATE_IDLE -> setRemoteLoading(isLoading, true)
        }
    }
}
