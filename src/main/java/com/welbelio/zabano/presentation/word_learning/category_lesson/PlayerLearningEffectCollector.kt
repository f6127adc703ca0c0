/*
 * Turns each video effect from the player flow into a toast, a short icon blink, or an icon reset.
 * It writes the icon drawable and the running animation job into Compose states owned by its
 * creator, so the UI recomposes. It also shares the icon's visibility transition state with that
 * UI.
 */
package com.welbelio.zabano.presentation.word_learning.category_lesson

import android.content.Context
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import com.welbelio.zabano.presentation.review_practice.components.reelsStyle.effect.AnimationEffect
import com.welbelio.zabano.presentation.review_practice.components.reelsStyle.effect.PlayerErrorEffect
import com.welbelio.zabano.presentation.review_practice.components.reelsStyle.effect.ResetAnimationEffect
import com.welbelio.zabano.presentation.review_practice.components.reelsStyle.effect.VideoEffect
import com.welbelio.zabano.util.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class PlayerLearningEffectCollector(
    private val context: Context,
    private val scope: CoroutineScope,
    private val iconVisibleState: MutableTransitionState<Boolean>,
    animatedIconDrawableDelegate: MutableState<Int>,
    animationJobDelegate: MutableState<Job?>,
) : FlowCollector<VideoEffect> {
    /**
     * These delegated properties read and write the caller's MutableState objects, so assignments
     * here are observed by Compose.
     */
    private var animatedIconDrawableState by animatedIconDrawableDelegate
    private var animationJobState by animationJobDelegate

    override suspend fun emit(it: VideoEffect) {
        when (it) {
            is PlayerErrorEffect -> {
                // Codes 2001 and 2002 get the connection hint. Any other code, for example 1000,
                // yields "An error occurred. Code: 1000".
                val message = when (it.code) {
                    2001, 2002 -> "Please check your internet connection"
                    else -> "An error occurred. Code: ${it.code}"
                }
                showToast(context, message)
            }
            is AnimationEffect -> {
                animatedIconDrawableState = it.drawable
                // The job is kept so that a later ResetAnimationEffect can cancel the blink before
                // the blink hides the icon on its own.
                animationJobState = scope.launch {
                    PlayerLearningIconBlink(iconVisibleState)(this)
                }
            }
            is ResetAnimationEffect -> {
                // The icon is hidden first and the job cancelled second, so the icon disappears at
                // once even while the blink's delay is still pending.
                iconVisibleState.targetState = false
                animationJobState?.cancel()
            }
        }
    }
}
