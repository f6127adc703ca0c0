/*
 * Fills the tooltip's word, id and meaning from a word and turns on the visibility flag, pausing
 * the dictionary view model's player first. A word without an id is ignored, so no state changes
 * and playback continues.
 */
package com.welbelio.zabano.presentation.review_practice

import androidx.compose.runtime.MutableState

import co.yml.charts.common.extensions.isNotNull

import com.welbelio.zabano.domain.model.Word
import com.welbelio.zabano.presentation.dictionary.DictionaryViewModel

fun showDictionaryWordTooltip(
    item: Word,
    viewModel: DictionaryViewModel,
    toolTipWord: MutableState<String>,
    toolTipId: MutableState<String>,
    toolTipMeaning: MutableState<String>,
    showTooltip: MutableState<Boolean>
) {
    if (item.id.isNotNull()) {
        viewModel.player.pause()
        toolTipWord.value = item.text
        toolTipId.value = item.id.toString()
        toolTipMeaning.value = item.translate.toString()
        showTooltip.value = true
    }
}
