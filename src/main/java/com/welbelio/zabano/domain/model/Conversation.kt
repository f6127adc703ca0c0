/*
 * Holds a conversation's ids, language, timestamps, optional learning plan and messages.
 */
package com.welbelio.zabano.domain.model

/**
 * messages defaults to empty, and nothing ties hasLearningPlan to learningPlan being null.
 */
data class Conversation (
    val conversation_id: Int,
    val userId: Int,
    val language: String,
    val hasLearningPlan: Boolean,
    val learningPlan: LearningPlan?,
    val createdAt: String,
    val updatedAt: String,
    val messages: List<ConversationMessage> = emptyList()
)
