/*
 * Transition spec for the play/pause icon. The incoming icon fades in from fully transparent while
 * the outgoing one fades out, both over 200 ms and running together.
 */
package com.welbelio.zabano.presentation.learning_plan.Chat

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween

internal object LocalPlayPauseTransform : (AnimatedContentTransitionScope<Int>) -> ContentTransform {
    /**
     * The scope is ignored, so every change of state, such as 0 to 1 or 2 to 0, gets the same
     * crossfade.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<Int>): ContentTransform {
        return fadeIn(animationSpec = tween(200), initialAlpha = 0f) togetherWith
                fadeOut(animationSpec = tween(200), targetAlpha = 0f)
    }
}
