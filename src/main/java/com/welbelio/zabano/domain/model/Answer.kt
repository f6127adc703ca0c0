/*
 * Immutable value pairing answer text with a Boolean correct flag.
 */
package com.welbelio.zabano.domain.model

data class Answer(
    val text: String,
    val correct: Boolean,
)
