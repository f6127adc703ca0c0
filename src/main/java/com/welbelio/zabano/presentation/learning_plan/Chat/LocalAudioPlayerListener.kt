/*
 * Listens to a local ExoPlayer and copies its playback events into Compose state holders for
 * playing, loading, duration, progress and position, which the UI reads. Each callback writes
 * through the setLocal* helpers. Only BUFFERING sets the loading flag, and READY and IDLE clear
 * it.
 */
package com.welbelio.zabano.presentation.learning_plan.Chat

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer

internal class LocalAudioPlayerListener @OptIn(UnstableApi::class) constructor(
    private val isAudioPlaying: MutableState<Boolean>,
    private val player: ExoPlayer,
    private val duration: MutableFloatState,
    private val isLoading: MutableState<Boolean>,
    private val progress: MutableFloatState,
    private val currentPosition: MutableLongState
) : Player.Listener {
    @OptIn(UnstableApi::class)
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        setLocalPlaying(isAudioPlaying, isPlaying)
    }

    @OptIn(UnstableApi::class)
    override fun onPlaybackStateChanged(playbackState: Int) {
        // ENDED does not change the loading flag. The else branch covers the remaining state,
        // IDLE.
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                setLocalLoading(isLoading, true)
            }
            Player.STATE_READY -> {
                // The duration is taken only once the player reports READY, and it is read from
                // the player at that moment.
                setLocalDuration(duration, player.duration)
                setLocalLoading(isLoading, false)
            }
            Player.STATE_ENDED -> {
                // At the end of the clip, the player is rewound to the start and the progress and
                // position states are set to zero so the UI resets. It is then paused so the
                // rewound player does not start playing again from zero.
                player.seekTo(0)
                setLocalProgress(progress, 0f)
                setLocalCurrentPosition(currentPosition, 0L)
                player.pause()
            }
            else -> {
                setLocalLoading(isLoading, false)
            }
        }
    }
}
