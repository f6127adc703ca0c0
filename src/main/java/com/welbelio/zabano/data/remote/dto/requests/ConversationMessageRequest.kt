/*
 * Pairs message text with an optional audio File and a message type string.
 */
package com.welbelio.zabano.data.remote.dto.requests

import java.io.File

data class ConversationMessageRequest(
    val text: String,
    val message_type: String = "text", // Default to "text"
    val audio_file: File?,
)
