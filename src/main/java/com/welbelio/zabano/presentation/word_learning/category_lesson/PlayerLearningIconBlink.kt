package com.welbelio.zabano.presentation.word_learning.category_lesson

import androidx.compose.animation.core.MutableTransitionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Shows the animated icon for a short moment, then hides it again.
class PlayerLearningIconBlink(
    private val iconVisibleState: MutableTransitionState<Boolean>,
) {
    /**
     * Sets the target to true, waits 800 ms, then sets it to false, so the icon shows for 800 ms
     * plus the transition time. The scope parameter is unused.
     */
    suspend operator fun invoke(
        scope: CoroutineScope,
    ) {
        iconVisibleState.targetState = true
        // Cancelling the calling coroutine during this delay skips the hide step, so a canceller
        // must set targetState to false itself.
        delay(800)
        iconVisibleState.targetState = false
    }
}
