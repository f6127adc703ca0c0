/*
 * Turns video effects from a flow into UI changes: an error toast, a briefly shown icon, or hiding
 * that icon again. The icon's drawable, its visibility transition and the running show-then-hide
 * job are held in state objects passed in, so whatever reads them sees each change. Animation jobs
 * are launched in the given scope rather than in the collector, so emit returns at once, and the
 * job is stored so that a later reset can cancel it.
 */
package com.welbelio.zabano.presentation.review_practice.components.reelsStyle.composables

import android.content.Context
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.MutableState
import androidx.media3.common.PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED
import androidx.media3.common.PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT
import com.welbelio.zabano.presentation.review_practice.components.reelsStyle.effect.AnimationEffect
import com.welbelio.zabano.presentation.review_practice.components.reelsStyle.effect.PlayerErrorEffect
import com.welbelio.zabano.presentation.review_practice.components.reelsStyle.effect.ResetAnimationEffect
import com.welbelio.zabano.presentation.review_practice.components.reelsStyle.effect.VideoEffect
import com.welbelio.zabano.util.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class PlayerEffectCollector(
    private val context: Context,
    private val scope: CoroutineScope,
    private val iconVisibleState: MutableTransitionState<Boolean>,
    private val animatedIconDrawableState: MutableState<Int>,
    private val animationJobState: MutableState<Job?>
) : FlowCollector<VideoEffect> {
    override suspend fun emit(value: VideoEffect) {
        when (value) {
            is PlayerErrorEffect -> {
                showToast(
                    context = context,
                    message = when (value.code) {
                        // Network connection failures and timeouts get a connectivity hint; any
                        // other code is shown as a number, and the effect's message is not used.
                        ERROR_CODE_IO_NETWORK_CONNECTION_FAILED,
                        ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT
                        -> "Please check your internet connection"

                        else -> "An error occurred. Code: ${value.code}"
                    }
                )
            }

            is AnimationEffect -> {
                animatedIconDrawableState.value = value.drawable
                // Show the icon briefly, then hide it again
                animationJobState.value = scope.launch {
                    iconVisibleState.targetState = true
                    delay(800)
                    iconVisibleState.targetState = false
                }
            }

            // Hides the icon at once, then cancels the stored job so that a job that has not run
            // yet cannot show the icon again.
            ResetAnimationEffect -> {
                iconVisibleState.targetState = false
                animationJobState.value?.cancel()
            }
        }
    }
}
