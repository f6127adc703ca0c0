/*
 * Callback that passes a word's text to the pronunciation handler, then closes the tooltip by
 * clearing the shared visibility state.
 */
package com.welbelio.zabano.presentation.flashcard_review

import androidx.compose.runtime.MutableState
import com.welbelio.zabano.domain.model.Word

private class PronounceWordAndHideTooltip(
    private val onPronounce: (String) -> Unit,
    private val word: Word,
    private val showTooltip: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        onPronounce(word.text)
        // Runs only after onPronounce returns, so if that call throws, the tooltip stays open.
        showTooltip.value = false
    }
}
