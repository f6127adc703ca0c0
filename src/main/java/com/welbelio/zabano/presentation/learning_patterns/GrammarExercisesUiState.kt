/*
 * Immutable state for a grammar exercise session. It holds the patterns, a position, sets and maps
 * keyed by Int, feedback on the last answer, retry data and display flags, all defaulting to an
 * empty starting state.
 */
package com.welbelio.zabano.presentation.learning_patterns

import com.welbelio.zabano.domain.model.LearningPattern

/**
 * All fields are val, so any change needs copy and yields a new instance. isLastAnswerCorrect is
 * nullable, so null is a third state beside true and false.
 */
data class GrammarExercisesUiState(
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
