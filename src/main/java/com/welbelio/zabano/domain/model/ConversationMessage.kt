/*
 * Immutable record of one message within a conversation.
 */
package com.welbelio.zabano.domain.model

/**
 * status defaults to SENT when omitted, yet can still be null.
 */
data class ConversationMessage(
    val id: Int,
    val conversation: Int,
    val text: String,
    val sender: String,
    val meta: MetaMessage?,
    val created_at: String?,
    val status: MessageStatus? = MessageStatus.SENT
)
