/*
 * Rewind callback for the remote player that seeks 10 seconds before the tracked position.
 */
package com.welbelio.zabano.presentation.learning_plan.Chat

import androidx.compose.runtime.MutableLongState
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer

private class RemoteSeekBack @OptIn(UnstableApi::class) constructor(
    private val player: ExoPlayer,
    private val currentPosition: MutableLongState
) : () -> Unit {
    @OptIn(UnstableApi::class)
    override fun invoke() {
        // The target is clamped at zero, so from 3000 ms the player seeks to 0 and not to -7000.
        val newPos = (remoteCurrentPosition(currentPosition) - 10000L).coerceAtLeast(0L)
        player.seekTo(newPos)
    }
}
