/*
 * Holds two non-null strings; data class equality compares target_text and voice_text together.
 */
package com.welbelio.zabano.data.remote.dto.requests

data class SpeechSimilarity (
    val target_text: String,
    val voice_text: String,
)
