/*
 * Shows a word-by-word breakdown of one subtitle sentence, giving each word's text, its pt value
 * and its translation, with punctuation tokens filtered out. Also holds the suspend helper that
 * closes the part-of-speech sheet and then puts the player view model back into its playing state.
 */
package com.welbelio.zabano.presentation.Player.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welbelio.zabano.domain.model.SubtitleItem
import com.welbelio.zabano.presentation.Player.PlayerViewModel

/**
 * The words of the sentence, punctuation left out, each with its part of speech and translation.
 */
@Composable
fun PartOfSpeechContent(subtitleItem: SubtitleItem) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The filter runs before iterating, so punctuation tokens get no entry; a sentence made
        // only of punctuation leaves the column empty.
        subtitleItem.sentence.words.filterNot { isPunctuation(it.text) }.forEach { word ->
            Column {
                // The word is drawn in the primary color to set it apart from its two labelled
                // rows below.
                Text(
                    text = word.text,
                    style = MaterialTheme.typography.titleMedium,
                    color = MaterialTheme.colorScheme.primary
                )
                // This row shows word.pt under its label string.
                PosItem(title = "نقش: ", text = word.pt)
                // This row shows word.translate under its label string.
                PosItem(title = "ترجمه: ", text = word.translate)
            }
        }
    }
}

/**
 * Closes the part-of-speech sheet and goes back to playing.
 */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun dismissPartOfSpeech(sheetState: SheetState, viewModel: PlayerViewModel) {
    // hide suspends until the sheet has finished closing, so the state change below happens only
    // once the sheet is gone.
    sheetState.hide()
    // This call is reached only if hide completed; if the coroutine is cancelled while hiding, the
    // player is not sent back to the playing state.
    viewModel.goToPlayingState()
}
