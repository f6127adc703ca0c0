/*
 * Flips the shared flashcard tooltip flag on each call, alternating show and hide.
 */
package com.welbelio.zabano.presentation.review_practice

import androidx.compose.runtime.MutableState

class FlashcardTooltipToggle(private val showTooltip: MutableState<Boolean>) : Function0<Unit> {
    override operator fun invoke() {
        showTooltip.value = !showTooltip.value
    }
}
