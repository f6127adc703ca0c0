/*
 * Immutable state for a pattern assessment: progress by index, answers keyed by Int, feedback
 * flags for the last submission, and separate retry fields for going back over wrong answers.
 */
package com.welbelio.zabano.presentation.learning_patterns

import com.welbelio.zabano.domain.model.LearningPattern

data class AssessmentUiState(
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
