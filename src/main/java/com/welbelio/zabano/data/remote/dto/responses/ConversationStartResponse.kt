/*
 * Holds a new conversation's id, message and language, plus a nullable learning plan and a
 * has_learning_plan flag.
 */
package com.welbelio.zabano.data.remote.dto.responses

data class ConversationStartResponse(
    val conversation_id: Int,
    val message: String,
    val language: String,
    val has_learning_plan: Boolean,
    val learning_plan: LearningPlanResponse?
)
