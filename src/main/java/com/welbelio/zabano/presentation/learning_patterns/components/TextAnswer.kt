/*
 * Pairs answer text with a correctness flag; data-class equality compares both fields.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

data class TextAnswer(
    val text: String,
    val correct: Boolean
)
