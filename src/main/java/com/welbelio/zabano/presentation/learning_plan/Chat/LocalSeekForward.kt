/*
 * Skip-forward callback for the local player that seeks 10 seconds past the tracked position.
 */
package com.welbelio.zabano.presentation.learning_plan.Chat

import androidx.compose.runtime.MutableLongState
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer

internal class LocalSeekForward @OptIn(UnstableApi::class) constructor(
    private val player: ExoPlayer,
    private val currentPosition: MutableLongState
) : () -> Unit {
    @OptIn(UnstableApi::class)
    override fun invoke() {
        // The target is capped at player.duration. At 55000 ms into a 60000 ms clip, the target of
        // 65000 becomes 60000.
        val newPos = (localCurrentPosition(currentPosition) + 10000L)
            .coerceAtMost(player.duration)
        player.seekTo(newPos)
    }
}
