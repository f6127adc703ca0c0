/*
 * Hides the tooltip by writing false into shared state, which recomposes every reader of that
 * state.
 */
package com.welbelio.zabano.presentation.Player

import androidx.compose.runtime.MutableState

class WordTooltipRendererHideTooltip(
    private val showTooltip: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showTooltip.value = false
    }
}
