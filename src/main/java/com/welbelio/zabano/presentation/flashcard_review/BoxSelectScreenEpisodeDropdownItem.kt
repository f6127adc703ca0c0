/*
 * Renders the episode search dropdown row with a small gap above it. The item holds no state of
 * its own, so the query, the expanded flag and the selection stay with the caller and change only
 * through the three callbacks.
 */
package com.welbelio.zabano.presentation.flashcard_review

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import com.welbelio.zabano.domain.model.FlashcardsEpisode
import kotlinx.coroutines.flow.Flow

/**
 * Lazy item content for the episode-dropdown row.
 */
@Composable
internal fun BoxSelectScreenEpisodeDropdownItem(
    selectedEpisode: FlashcardsEpisode?,
    episodeSearchQuery: String,
    isEpisodeDropdownExpanded: Boolean,
    episodesPagingFlow: Flow<PagingData<FlashcardsEpisode>>,
    onEpisodeQueryChange: (String) -> Unit,
    onEpisodeDropdownChange: (Boolean) -> Unit,
    onEpisodeSelect: (FlashcardsEpisode?) -> Unit
) {
    Spacer(modifier = Modifier.height(4.dp))
    // The arguments are passed by position, so their order must stay in step with
    // EpisodeSearchDropdown's parameter list.
    EpisodeSearchDropdown(
        selectedEpisode,
        episodeSearchQuery,
        isEpisodeDropdownExpanded,
        episodesPagingFlow,
        onEpisodeQueryChange,
        onEpisodeDropdownChange,
        onEpisodeSelect
    )
}
