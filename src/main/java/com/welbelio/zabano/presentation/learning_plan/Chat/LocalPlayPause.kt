/*
 * Play/pause toggle for the local player. It decides from the isAudioPlaying state, which the
 * listener keeps in step with the player, and does not query the player.
 */
package com.welbelio.zabano.presentation.learning_plan.Chat

import androidx.compose.runtime.MutableState
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer

internal class LocalPlayPause @OptIn(UnstableApi::class) constructor(
    private val player: ExoPlayer,
    private val isAudioPlaying: MutableState<Boolean>
) : () -> Unit {
    @OptIn(UnstableApi::class)
    override fun invoke() {
        if (localIsAudioPlaying(isAudioPlaying)) player.pause() else player.play()
    }
}
