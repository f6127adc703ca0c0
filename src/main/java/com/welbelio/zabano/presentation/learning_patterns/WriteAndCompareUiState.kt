package com.welbelio.zabano.presentation.learning_patterns

import com.welbelio.zabano.domain.model.LearningPattern

// UI State for Write and Compare module
data class WriteAndCompareUiState(
    val isLoading: Boolean = false,
    val patterns: List<LearningPattern> = emptyList(),
    val error: String? = null,
    val showCongratulation: Boolean = false,
    val expandedNodes: Set<String> = emptySet(),
    val lastCompletedSentence: String? = null
)
