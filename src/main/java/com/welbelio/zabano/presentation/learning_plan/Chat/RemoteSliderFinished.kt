/*
 * Slider release callback that makes the single seek for a drag, to the position that
 * RemoteSliderChange last stored.
 */
package com.welbelio.zabano.presentation.learning_plan.Chat

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer

private class RemoteSliderFinished @OptIn(UnstableApi::class) constructor(
    private val player: ExoPlayer,
    private val currentPosition: MutableLongState,
    private val isDragging: MutableState<Boolean>
) : () -> Unit {
    @OptIn(UnstableApi::class)
    override fun invoke() {
        // The seek comes before isDragging is cleared, so the drag flag stays set until the player
        // has been given the new target.
        player.seekTo(remoteCurrentPosition(currentPosition))
        setDragging(isDragging, false)
    }
}
