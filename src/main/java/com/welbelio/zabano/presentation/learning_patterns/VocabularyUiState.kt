/*
 * Immutable snapshot of a vocabulary exercise session, holding the position in the pattern list,
 * per-exercise answers and completion, feedback on the last answer, and a separate retry pass over
 * wrong patterns.
 */
package com.welbelio.zabano.presentation.learning_patterns

import com.welbelio.zabano.domain.model.LearningPattern

/**
 * Every field has a default, so the no-argument constructor gives an empty session at index 0 with
 * retry mode and the hint off.
 */
data class VocabularyUiState(
    val patterns: List<LearningPattern> = emptyList(),
    val currentIndex: Int = 0,
    val completedExercises: Set<Int> = emptySet(),
    val userAnswers: Map<Int, String> = emptyMap(),
    val lastSubmittedAnswer: String? = null,
    val isLastAnswerCorrect: Boolean? = null,
    val showCongratulation: Boolean = false,
    val wrongAnswers: List<LearningPattern> = emptyList(),
    val isRetryMode: Boolean = false,
    val retryIndex: Int = 0,
    val previousWrongAnswers: Map<Int, String> = emptyMap(),
    val showHint: Boolean = false
)
