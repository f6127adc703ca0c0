/*
 * Pairs one audio string with a list of answer strings; neither is nullable.
 */
package com.welbelio.zabano.domain.model

data class WriteSentence (
    val audio: String,
    val answers: List<String>
)
