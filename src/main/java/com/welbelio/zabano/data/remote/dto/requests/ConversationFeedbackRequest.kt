/*
 * Holds a required integer rating plus optional feedback text and an optional helpful flag.
 */
package com.welbelio.zabano.data.remote.dto.requests

data class ConversationFeedbackRequest(
    val rating: Int,
    val feedback: String?,
    val helpful: Boolean?,
)
