package com.welbelio.zabano.data.remote.dto.requests

/**
 * Body for text-to-speech of a conversation message; only the text to speak is sent.
 */
data class ConversationTtsRequest(
    val text: String,
)
