/*
 * Shows part-of-speech details for the player's current subtitle in a modal bottom sheet.
 * PartOfSpeech holds the sheet state and a coroutine scope, requests show() when the tab-5 flag
 * changes, and routes dismissal to dismissPartOfSpeech with both the state and the view model.
 * PartOfSpeechBottomSheet composes the sheet only while it is visible, filled with a one-item list
 * from PartOfSpeechItem.
 */
package com.welbelio.zabano.presentation.Player.components

import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welbelio.zabano.domain.model.SubtitleItem
import com.welbelio.zabano.presentation.Player.PlayerViewModel

import kotlin.text.CharCategory
import kotlin.text.category

import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PartOfSpeech(viewModel: PlayerViewModel) {
    val currentSubtitle = viewModel.getCurrentSubtitle()
    val modalBottomSheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()

    // Re-shows the sheet whenever the "tab 5 selected" flag changes
    LaunchedEffect(viewModel.currentTabIndex == 5) {
        scope.launch {
            modalBottomSheetState.show()
        }
    }


    // Without a current subtitle nothing is drawn, though show() has still been requested.
    if (currentSubtitle != null) {
        PartOfSpeechBottomSheet(
            subtitleItem = currentSubtitle,
            modalBottomSheetState = modalBottomSheetState,
            onDismiss = {
                scope.launch { dismissPartOfSpeech(modalBottomSheetState, viewModel) }
            }
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PartOfSpeechBottomSheet(
    subtitleItem: SubtitleItem,
    modalBottomSheetState: SheetState,
    onDismiss: () -> Unit,
) {

    // A hidden state removes the sheet from composition entirely.
    if (modalBottomSheetState.isVisible) {
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = modalBottomSheetState,
            containerColor = MaterialTheme.colorScheme.background
        ) {
            TableScreen(subtitleItem)
        }
    }

}

@Composable
fun TableScreen(subtitleItem: SubtitleItem) {
    LazyColumn {
        item {
            PartOfSpeechItem(subtitleItem)
        }
    }

}

@Composable
fun PosItem(title: String, text: String?) {
    // Null or whitespace-only text such as "  " draws neither the row nor the spacer.
    if (text == null || text.trim().isEmpty()) return
    Row(verticalAlignment = Alignment.Top) {
        Text(text = title, style = MaterialTheme.typography.bodyMedium)
        Text(
            text = text,
            modifier = Modifier.basicMarquee()
        )
    }
    Spacer(modifier = Modifier.width(3.dp))
}

fun isPunctuation(str: String): Boolean {
    // Only OTHER_PUNCTUATION counts: "?!" gives true, "-" or "(" give false, and an empty string
    // gives true because all() has nothing to reject.
    return str.all { it.category == CharCategory.OTHER_PUNCTUATION }
}
