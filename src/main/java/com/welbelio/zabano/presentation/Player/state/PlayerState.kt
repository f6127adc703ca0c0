/*
 * Bundles player screen data (flashcards, grammar history, subtitles, episode, a paged flashcard
 * stream, a shadowing flag and a load status) into one mutable data class.
 */
package com.welbelio.zabano.presentation.Player.state

import androidx.paging.PagingData
import com.welbelio.zabano.domain.model.DataGrammar
import com.welbelio.zabano.domain.model.Episode
import com.welbelio.zabano.domain.model.FlashCard
import com.welbelio.zabano.domain.model.SubtitleItem
import kotlinx.coroutines.flow.Flow

/**
 * Lists default to empty but also accept null, so readers must handle both.
 */
data class PlayerState(
    var flashcards: List<FlashCard>? = emptyList(),
    var grammarHistory: List<String>? = emptyList(),
    var subtitle: List<SubtitleItem>? = emptyList(),
    var episode: Episode? = null,
    var grammarResponseHistory: DataGrammar? = null,
    var movieFlashCards: Flow<PagingData<FlashCard>>? = null,
    var shadowingMode: Boolean = false,
    var uiState: PlayerUIState = PlayerUIState.Initial,
)
