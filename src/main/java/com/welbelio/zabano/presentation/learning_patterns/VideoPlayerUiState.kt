/*
 * Read-only snapshot of screen state; the default instance has nothing loading, no pattern, no
 * congratulation and no error.
 */
package com.welbelio.zabano.presentation.learning_patterns

import com.welbelio.zabano.domain.model.LearningPattern

data class VideoPlayerUiState(
    val isLoading: Boolean = false,
    val pattern: LearningPattern? = null,
    val showCongratulation: Boolean = false,
    val error: String? = null
)
