/*
 * Holds the repeat-and-compare view state for one learning pattern as a single immutable value,
 * covering loading, error, recording, comparison and expanded-node flags.
 */
package com.welbelio.zabano.presentation.learning_patterns

import com.welbelio.zabano.domain.model.LearningPattern

/**
 * Every field has a default, so a no-argument instance is idle with nothing loaded, recorded or
 * expanded; as a data class it is changed through copy and compared field by field.
 */
data class RepeatAndCompareUiState(
    val isLoading: Boolean = false,
    val pattern: LearningPattern? = null,
    val patternId: Int? = null,
    val error: String? = null,
    val showCongratulation: Boolean = false,
    val isRecording: Boolean = false,
    val isLoadingComparison: Boolean = false,
    val currentRecordingSentence: String? = null,
    val expandedNodes: Set<String> = emptySet(),
    val lastCompletedSentence: String? = null,
    val autoExpandedSentence: String? = null
)
