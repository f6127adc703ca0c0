/*
 * Holds an assistant reply with corrections, actions, an optional meta message and an id.
 */
package com.welbelio.zabano.data.remote.dto.responses

import com.welbelio.zabano.domain.model.ActionMessage
import com.welbelio.zabano.domain.model.MessageCorrection
import com.welbelio.zabano.domain.model.MetaMessage

data class ConversationMessageResponse(
    val assistant_text: String,
    val corrections: MutableList<MessageCorrection>,
    val actions : List<ActionMessage>,
    val metaMessage: MetaMessage?,
    val message_id: Int
)
