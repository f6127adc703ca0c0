/*
 * Renders one caption line and its translation line for the caption list. SubtitleRow wraps the
 * word row in a tappable FlowRow and keeps three tooltip strings remembered per row, which it
 * hands to SubtitleItemRow together with a color picked from isCurrent. translateRow draws the
 * translation text using the same current/not-current coloring.
 */
package com.welbelio.zabano.presentation.Player.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.welbelio.zabano.domain.model.SubtitleItem
import com.welbelio.zabano.presentation.Player.PlayerViewModel
import com.welbelio.zabano.presentation.Player.SubtitleItemRow
import com.welbelio.zabano.presentation.common.snackbar.AdenaSnackBarHostState

/**
 * One caption line: its words, each opening the word tooltip. Tapping the line outside a word
 * seeks to its start (in ms) and makes it current.
 */
@Composable
fun SubtitleRow(
    item: SubtitleItem,
    isCurrent: Boolean,
    index: Int,
    viewModel: PlayerViewModel,
    onClick: (Long, Int) -> Unit,
    adenaSnackBarHostState: AdenaSnackBarHostState,
) {
    // These tooltip strings start empty and, having no remember keys, survive recomposition of
    // this row; SubtitleItemRow receives the same state objects to read and write.
    val toolTipMeaning = remember { mutableStateOf("") }
    val toolTipWord = remember { mutableStateOf("") }
    val toolTipId = remember { mutableStateOf("") }
    // FlowRow wraps the words onto as many lines as they need within the full width.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick((item.start_time * 1000).toLong(), index) }
            .padding(vertical = 4.dp)
    ) {
        // The word row's color is primary for the current line and onBackground otherwise,
        // matching translateRow.
        SubtitleItemRow(
            item,
            toolTipMeaning,
            toolTipWord,
            toolTipId,
            viewModel,
            LocalContext.current,
            adenaSnackBarHostState,
            if (isCurrent) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onBackground,
        )
    }
}

/**
 * A translation line of a caption, in the primary color while its caption is current.
 */
@Composable
fun translateRow(text: String, isCurrent: Boolean) {
    // fillMaxWidth lets the translation span the whole row beneath the words.
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        style = MaterialTheme.typography.bodyMedium,
        color = if (isCurrent) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onBackground
    )
}
