/*
 * Three pieces of caption content. SubtitleItemRow emits one WordTooltipRenderer per word of a
 * line and passes the same three tooltip state holders to all of them. TranslateSubtitle draws one
 * line of text on a translucent band. MixSubtitleRow emits a column per word with the word above
 * its translation. Both row functions emit their children without a container of their own.
 */
package com.welbelio.zabano.presentation.Player

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.welbelio.zabano.domain.model.SubtitleItem
import com.welbelio.zabano.presentation.Player.components.WordTranslateText
import com.welbelio.zabano.presentation.common.snackbar.AdenaSnackBarHostState

/**
 * The words of a subtitle line, each with its own tooltip; call it inside a FlowRow so the words
 * wrap.
 */
@Composable
fun SubtitleItemRow(
    item: SubtitleItem,
    toolTipMeaning: MutableState<String>,
    toolTipWord: MutableState<String>,
    toolTipId: MutableState<String>,
    viewModel: PlayerViewModel,
    context: Context,
    adenaSnackBarHostState: AdenaSnackBarHostState,
    color: Color = MaterialTheme.colorScheme.onBackground,
) {
    // Each word gets the whole SubtitleItem as subtitleJsonItem, so its tooltip and flashcard
    // action know which line the word came from. Since the holders are shared, they always hold
    // the values of whichever word was tapped last.
    item.sentence.words.forEach { word ->
        WordTooltipRenderer(
            item = word,
            toolTipMeaning = toolTipMeaning,
            toolTipWord = toolTipWord,
            toolTipId = toolTipId,
            viewModel = viewModel,
            context = context,
            adenaSnackBarHostState = adenaSnackBarHostState,
            subtitleJsonItem = item,
            color = color,
        )
    }
}

/**
 * The Persian translation of the playing line over a translucent background.
 */
@Composable
fun TranslateSubtitle(translate: String, modifier: Modifier = Modifier) {
    // The background is set before the padding, so the 0.7-alpha band also covers the 8dp and 2dp
    // padding around the text.
    Text(
        text = translate,
        modifier = modifier
            .background(MaterialTheme.colorScheme.background.copy(alpha = 0.7f))
            .padding(horizontal = 8.dp, vertical = 2.dp),
        style = MaterialTheme.typography.bodyLarge,
        color = MaterialTheme.colorScheme.onBackground
    )
}

/**
 * Mixed subtitle: every word of the line with its translation underneath.
 */
@Composable
fun MixSubtitleRow(item: SubtitleItem) {
    // Each word becomes its own centred Column, emitted straight into the caller's layout, so a
    // FlowRow can wrap word-and-translation pairs as units.
    item.sentence.words.forEach { word ->
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = word.text, color = Color.Black, modifier = Modifier.padding(2.dp))
            WordTranslateText(word)()
        }
    }
}
