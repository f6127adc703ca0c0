/*
 * Tooltip content for a tapped subtitle word: a header with the word and optional part of speech,
 * an optional translation block, and a row of action buttons. It owns a sheet state of its own,
 * and WordDetail is composed only while that state reports visible. The Info button's handler
 * receives the sheet state and a remembered scope. The other actions just forward to the callbacks
 * from WordTooltipRenderer.
 */
package com.welbelio.zabano.presentation.Player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.welbelio.zabano.R
import com.welbelio.zabano.domain.model.SubtitleItem
import com.welbelio.zabano.presentation.wordDetail.WordDetail

/**
 * Tooltip body for a word: the word and its part of speech, its translation and meanings, and
 * actions to hear it, save it to flashcards (unless already learned) and open its detail sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WordPlayerTooltipWithDetail(
    word: String,
    phrase: String,
    id: String,
    pos: String,
    subtitleItem: SubtitleItem,
    onDismiss: () -> Unit,
    onPronounce: () -> Unit,
    onAddFlashCard: () -> Unit,
    learned: Boolean,
) {
    val coroutineScope = rememberCoroutineScope()
    val modalSheetPlayerSpeed = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    if (modalSheetPlayerSpeed.isVisible) {
        // WordDetail gets the word id as a string together with the whole subtitle line, and it
        // receives the tooltip's own onDismiss.
        WordDetail(
            word_id = id,
            subtitleJson = subtitleItem,
            onDismiss = onDismiss,
            modalSheetPlayerSpeed = modalSheetPlayerSpeed
        )
    }
    // The 280dp cap keeps long meaning lists from widening the popup; the text wraps inside it
    // instead.
    Column(
        modifier = Modifier
            .widthIn(max = 280.dp)
            .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The text uses the background colour because WordTooltipRenderer draws the popup in
            // onBackground, which keeps the tooltip in inverted colours.
            Text(
                text = word,
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
                color = MaterialTheme.colorScheme.background
            )
            // WordTooltipRenderer passes an empty string when the word has no part-of-speech tag,
            // so the parenthesised tag is left out.
            if (pos.isNotEmpty()) {
                Text(
                    text = " ($pos)",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.background
                )
            }
        }
        // The phrase is empty when a word has neither a translation nor meanings, and then the
        // block is skipped.
        if (phrase.isNotEmpty()) {
            Text(
                text = phrase,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.background
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = WordPlayerTooltipPronunciationClick(onPronounce)) {
                Icon(
                    painter = painterResource(id = R.drawable.sound_icon),
                    contentDescription = "pronunciation",
                    tint = MaterialTheme.colorScheme.primary
                )
            }
            // The add button is hidden for learned words; WordTooltipRenderer always passes false,
            // so from there it is always shown.
            if (!learned) {
                IconButton(onClick = WordPlayerTooltipAddFlashCardClick(onAddFlashCard)) {
                    Icon(Icons.Filled.Add, contentDescription = "add flashcard", tint = MaterialTheme.colorScheme.primary)
                }
            }
            IconButton(onClick = WordPlayerTooltipSpeedSheetOpen(coroutineScope, modalSheetPlayerSpeed)) {
                Icon(Icons.Filled.Info, contentDescription = "word detail", tint = MaterialTheme.colorScheme.primary)
            }
            IconButton(onClick = onDismiss) {
                Icon(Icons.Filled.Close, contentDescription = "close", tint = MaterialTheme.colorScheme.background)
            }
        }
    }
}
