/*
 * Records one rating for a conversation, where the text and helpful flag are optional.
 */
package com.welbelio.zabano.domain.model

data class ConversationFeedback(
    val conversationId: Int,
    val rating: Int,
    val feedback: String?,
    val helpful: Boolean?
)
