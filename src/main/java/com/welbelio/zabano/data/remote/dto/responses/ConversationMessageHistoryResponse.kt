/*
 * Bundles a conversation id and its messages with a separate total_messages count, plus episode
 * and movie objects that may each be null.
 */
package com.welbelio.zabano.data.remote.dto.responses

import com.welbelio.zabano.domain.model.ConversationMessage

data class ConversationMessageHistoryResponse(
    val conversation_id: Int,
    val total_messages: Int,
    val messages: List<ConversationMessage>,
    val episode: episodeInline?,
    val movie: movieInline?
)
