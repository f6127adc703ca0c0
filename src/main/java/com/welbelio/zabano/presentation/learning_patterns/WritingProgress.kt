/*
 * Per-sentence record of one attempt; patternId is filled in by the first startWriting call.
 */
package com.welbelio.zabano.presentation.learning_patterns

data class WritingProgress(
    val hasStartedWriting: Boolean = false,
    val userAnswer: String = "",
    val isCorrect: Boolean = false,
    val hasSubmitted: Boolean = false,
    val patternId: Int? = null
)
