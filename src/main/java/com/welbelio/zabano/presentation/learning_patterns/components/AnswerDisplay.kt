/*
 * Holds an answer's text together with whether it is correct.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

data class AnswerDisplay(
    val text: String,
    val correct: Boolean,
)
