/*
 * Immutable record describing one conversation and its activity.
 */
package com.welbelio.zabano.domain.model

/**
 * episode and movie are typed Any, so readers must cast them.
 */
data class ConversationItem(
    val created_at: String,
    val episode: Any,
    val id: Int,
    val language: String,
    val last_active: String,
    val messages_count: Int,
    val meta: Meta?,
    val movie: Any
)
