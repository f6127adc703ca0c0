/*
 * Immutable screen snapshot: a load phase plus categories, which stay null until a successful
 * load.
 */
package com.welbelio.zabano.presentation.word_learning

import com.welbelio.zabano.domain.model.WordCategory

public data class WordLearningState(public val wordLearningUIState: WordLearningUiState =
    WordLearningUiState.Initial, public val wordCategories: List<WordCategory>? = null)
