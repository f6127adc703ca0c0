package com.welbelio.zabano.domain.model

/**
 * Represents a message in a conversation.
 */
data class ConversationMessageData(
    val message_id:Int,
    val conversationId:Int,
    val text: String,
    val sender: String,
    val assistant_text: String?,
    val persian_feedback: String?,
    val corrections: List<MessageCorrection> = emptyList(),
    val actions: List<ActionMessage>,
    val meta: MetaMessage?
)
