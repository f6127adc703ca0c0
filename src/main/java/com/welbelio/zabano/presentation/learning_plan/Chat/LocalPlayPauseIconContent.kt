/*
 * Composable that animates the play/pause button between loading, playing and paused.
 * LocalPlayPauseTransform supplies the crossfade, and ChatScreenComposables.lambda8 draws each
 * state.
 */
package com.welbelio.zabano.presentation.learning_plan.Chat

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class LocalPlayPauseIconContent(
    private val isLoading: MutableState<Boolean>,
    private val isAudioPlaying: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AnimatedContent(
            // 0 = loading, 1 = playing, 2 = paused
            targetState = when {
                localIsLoading(isLoading) -> 0
                localIsAudioPlaying(isAudioPlaying) -> 1
                else -> 2
            },
            transitionSpec = LocalPlayPauseTransform,
            label = "playPauseIcon",
            content = ChatScreenComposables.lambda8
        )
    }
}
