/*
 * Asks the view model for the pronunciation of the tooltip word, reading the state's value at
 * click time, not at construction.
 */
package com.welbelio.zabano.presentation.Player

import androidx.compose.runtime.MutableState

class WordTooltipRendererPronunciationClick(
    private val viewModel: PlayerViewModel,
    private val toolTipWord: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        viewModel.getPronunciation(toolTipWord.value)
    }
}
