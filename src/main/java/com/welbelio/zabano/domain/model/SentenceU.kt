/*
 * Pairs text with an audio string, and translation defaults to null when omitted.
 */
package com.welbelio.zabano.domain.model

data class SentenceU(
    val text: String,
    val audio: String,
    val translation: String? = null
)
