/*
 * Pairs a message id with an audio URL, and both may be null.
 */
package com.welbelio.zabano.domain.model

data class MessageTts(
    val message_id: Int?,
    val audio_url: String?
)
