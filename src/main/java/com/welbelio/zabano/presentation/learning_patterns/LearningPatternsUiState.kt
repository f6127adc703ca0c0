/*
 * Loading flag, loaded patterns and an error message for the patterns screen, defaulting to idle
 * and empty.
 */
package com.welbelio.zabano.presentation.learning_patterns

import com.welbelio.zabano.domain.model.LearningPattern

data class LearningPatternsUiState(
    val isLoading: Boolean = false,
    val patterns: List<LearningPattern> = emptyList(),
    val error: String? = null
)
