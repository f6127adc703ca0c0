/*
 * Holds the word-detail screen's fetched word, which stays null until a fetch succeeds, alongside
 * its load phase.
 */
package com.welbelio.zabano.presentation.wordDetail

import com.welbelio.zabano.domain.model.WordDetail

data class WordDetailState(
    var wordDetail: WordDetail? = null,
    var uiState: WordDetailUiState = WordDetailUiState.Initial
)
