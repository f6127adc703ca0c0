/*
 * Flips the shared tooltip visibility flag on each call, so calls alternate between show and hide.
 */
package com.welbelio.zabano.presentation.review_practice

import androidx.compose.runtime.MutableState

class DictionaryTooltipToggle(private val showTooltip: MutableState<Boolean>) : Function0<Unit> {
    override operator fun invoke() {
        showTooltip.value = !showTooltip.value
    }
}
