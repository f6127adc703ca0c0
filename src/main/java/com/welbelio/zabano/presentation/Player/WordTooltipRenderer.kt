/*
 * Renders one subtitle word as tappable text, and the same composable owns the tooltip for that
 * word. Each word keeps its own open flag and popup position. The translation text, word and id
 * are written to the state holders shared by the whole line, and then read back when the popup is
 * drawn. The flashcard action receives the word, the line, the snack bar host and the view model.
 */
package com.welbelio.zabano.presentation.Player

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import com.welbelio.zabano.domain.model.SubtitleItem
import com.welbelio.zabano.domain.model.Word
import com.welbelio.zabano.presentation.common.snackbar.AdenaSnackBarHostState
import com.welbelio.zabano.presentation.common.tooltip.TooltipPopup
import com.welbelio.zabano.presentation.common.tooltip.TooltipPopupPosition
import com.welbelio.zabano.presentation.common.tooltip.calculateTooltipPopupPosition

/**
 * One subtitle word. Tapping a word that has an id pauses the video and opens its tooltip with the
 * translation and meanings, pronunciation, saving to flashcards and the word's detail sheet.
 */
@Composable
fun WordTooltipRenderer(
    item: Word,
    toolTipMeaning: MutableState<String>,
    toolTipWord: MutableState<String>,
    toolTipId: MutableState<String>,
    viewModel: PlayerViewModel,
    context: Context,
    adenaSnackBarHostState: AdenaSnackBarHostState,
    subtitleJsonItem: SubtitleItem,
    color: Color,
) {
    // Each word has its own flag, so opening a tooltip on one word does not open it on the others.
    val showTooltip = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    // The position is recomputed against the root view on every layout pass, so the popup follows
    // the word when the line reflows or the screen rotates.
    val tooltipPosition = remember { mutableStateOf(TooltipPopupPosition()) }
    val rootView = LocalView.current.rootView
    DisposableEffect(item, effect = WordTooltipRendererEffect())

    Box(
        modifier = Modifier.onGloballyPositioned { coordinates ->
            tooltipPosition.value = calculateTooltipPopupPosition(rootView, coordinates)
        }
    ) {
        Text(
            text = item.text + " ",
            modifier = Modifier.clickable {
                // Words without an id stay plain text, and tapping them does nothing.
                if (item.id != null) {
                    // Playback pauses before the tooltip opens, so the line stays on screen while
                    // the user reads.
                    viewModel.player.pause()
                    toolTipWord.value = item.text
                    toolTipId.value = item.id.toString()
                    // The translation first, then each meaning on its own line as "- def".
                    toolTipMeaning.value = (listOfNotNull(item.translate) +
                        (item.meaning?.map { "- ${it.def}" } ?: emptyList())).joinToString("\n")
                    showTooltip.value = true
                }
            },
            style = MaterialTheme.typography.titleLarge,
            color = if (showTooltip.value) MaterialTheme.colorScheme.primary else color
        )
        if (showTooltip.value) {
            // Closing by an outside tap and the close button both go through the same hide
            // callback, which clears this word's flag.
            TooltipPopup(
                position = tooltipPosition.value,
                backgroundColor = MaterialTheme.colorScheme.onBackground,
                onDismissRequest = WordTooltipRendererHideTooltip(showTooltip),
            ) {
                WordPlayerTooltipWithDetail(
                    word = toolTipWord.value,
                    phrase = toolTipMeaning.value,
                    id = toolTipId.value,
                    pos = item.pt ?: "",
                    subtitleItem = subtitleJsonItem,
                    onDismiss = WordTooltipRendererHideTooltip(showTooltip),
                    onPronounce = WordTooltipRendererPronunciationClick(viewModel, toolTipWord),
                    onAddFlashCard = WordTooltipRendererAddFlashCardClick(
                        item, coroutineScope, adenaSnackBarHostState, context, viewModel, subtitleJsonItem
                    ),
                    learned = false
                )
            }
        }
    }
}
