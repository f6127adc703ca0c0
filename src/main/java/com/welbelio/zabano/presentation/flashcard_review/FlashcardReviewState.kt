/*
 * Immutable state for a flashcard review screen: the loaded cards and their meta, the chosen box
 * and episode, the episode search and dropdown, the view mode, the load status and a submitting
 * flag.
 */
package com.welbelio.zabano.presentation.flashcard_review

import com.welbelio.zabano.data.remote.dto.responses.FlashcardReviewMeta
import com.welbelio.zabano.domain.model.FlashCard
import com.welbelio.zabano.domain.model.FlashcardsEpisode

/**
 * Every field has a default, so the no-argument constructor gives a loading state in BoxSelect
 * mode; all fields are val, so each change produces a new instance, for example through copy.
 */
data class FlashcardReviewState(
    val flashcards: List<FlashCard> = emptyList(),
    val meta: FlashcardReviewMeta? = null,
    val selectedBox: Int? = null,
    val selectedEpisode: FlashcardsEpisode? = null,
    val selectedEpisodeId: String = "",
    val episodeSearchQuery: String = "",
    val isEpisodeDropdownExpanded: Boolean = false,
    val mode: ViewMode = ViewMode.BoxSelect,
    val uiState: UiState = UiState.Loading,
    val isSubmitting: Boolean = false
)
