package com.welbelio.zabano.presentation.Player.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welbelio.zabano.presentation.Player.PlayerViewModel
import com.welbelio.zabano.presentation.common.snackbar.AdenaSnackBarHostState
import kotlin.jvm.internal.Ref

/**
 * The episode's subtitle lines as a scrolling list that follows the line being played; tapping a
 * line hands its start (ms) and index to seekHandler.
 */
@Composable
fun Caption(
    modifier: Modifier = Modifier,
    viewModel: PlayerViewModel,
    listState: LazyListState,
    position: Long,
    adenaSnackBarHostState: AdenaSnackBarHostState,
    seekHandler: (Long, Int) -> Unit,
) {
    // Subtitles may be null while the episode loads; an empty list shows no rows and never
    // scrolls.
    val state by viewModel.playerState.collectAsState()
    val subtitles = state.subtitle ?: emptyList()
    // A plain Ref.BooleanRef, not Compose state, so writing it never triggers recomposition; it is
    // remembered once and shared with every row.
    val showIcons = remember { Ref.BooleanRef() }
    val itemContent = remember(viewModel, subtitles, seekHandler, adenaSnackBarHostState) {
        CaptionItemContent(showIcons, viewModel, subtitles, seekHandler, adenaSnackBarHostState)
    }
    // Re-checked as the position moves, so the playing line is scrolled into view.
    LaunchedEffect(viewModel.currentSubIndex, subtitles.size, position / 1000) {
        // The index is checked against the list size, so an index past the end is skipped. A user
        // drag in progress is never interrupted. Because the key is position / 1000, 12_345 ms and
        // 12_900 ms both give 12 and do not re-run the effect.
        if (viewModel.currentSubIndex < subtitles.size && !listState.isScrollInProgress) {
            listState.animateScrollToItem(viewModel.currentSubIndex)
        }
    }
    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
    ) {
        items(count = subtitles.size, key = CaptionIndexIdentity) { i ->
            with(itemContent) { invoke(i) }
        }
    }
}
