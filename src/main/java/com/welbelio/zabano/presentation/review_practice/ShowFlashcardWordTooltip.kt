/*
 * Pauses the given player, copies the word's text, id and translation into the tooltip state and
 * sets the visibility flag. It does this only when the word has an id. Otherwise the player and
 * all state are left untouched.
 */
package com.welbelio.zabano.presentation.review_practice

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player

import co.yml.charts.common.extensions.isNotNull

import com.welbelio.zabano.domain.model.Word

fun showFlashcardWordTooltip(
    item: Word,
    player: Player,
    toolTipWord: MutableState<String>,
    toolTipId: MutableState<String>,
    toolTipMeaning: MutableState<String>,
    showTooltip: MutableState<Boolean>
) {
    if (item.id.isNotNull()) {
        player.pause()
        toolTipWord.value = item.text
        toolTipId.value = item.id.toString()
        toolTipMeaning.value = item.translate.toString()
        showTooltip.value = true
    }
}
