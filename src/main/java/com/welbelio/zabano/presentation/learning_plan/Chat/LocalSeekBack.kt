/*
 * Rewind callback for the local player that seeks 10 seconds before the position held in
 * currentPosition.
 */
package com.welbelio.zabano.presentation.learning_plan.Chat

import androidx.compose.runtime.MutableLongState
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer

internal class LocalSeekBack @OptIn(UnstableApi::class) constructor(
    private val player: ExoPlayer,
    private val currentPosition: MutableLongState
) : () -> Unit {
    @OptIn(UnstableApi::class)
    override fun invoke() {
        // The target is clamped at zero. From 4000 ms it would be -6000, so the player seeks to 0
        // instead.
        val newPos = (localCurrentPosition(currentPosition) - 10000).coerceAtLeast(0L)
        player.seekTo(newPos)
    }
}
