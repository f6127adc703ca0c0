package com.welbelio.zabano.presentation.review_practice

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The words of the selected card's sentence, each with its tooltip; all share the tooltip states
 * passed in and pronounce through the view model. Nothing is drawn without a selected card or
 * grammar data.
 */
@Composable
fun ReviewPracticeFlowRowItems(
    flashCardState: State<ReviewPracticeState>,
    reviewPracticeViewModel: ReviewPracticeViewModel,
    toolTipMeaning: MutableState<String>,
    toolTipWord: MutableState<String>,
    toolTipId: MutableState<String>,
    coroutineScope: CoroutineScope,
) {
    val card = flashCardState.value.selectedFlashCard ?: return
    val subtitleItem = card.grammatical_json_2 ?: return
    // With no sentence or no words nothing is drawn. Every word gets the card's word as
    // highlightWord and the same shared tooltip states.
    subtitleItem.sentence?.words?.forEach { word ->
        WordTooltipRendererFlashcard(
            item = word,
            toolTipMeaning = toolTipMeaning,
            toolTipWord = toolTipWord,
            toolTipId = toolTipId,
            player = reviewPracticeViewModel.player,
            highlightWord = card.word,
            getPronunciation = { text -> coroutineScope.launch { reviewPracticeViewModel.getPronunciation(text) } },
            subtitleItem = subtitleItem,
        )
    }
}
