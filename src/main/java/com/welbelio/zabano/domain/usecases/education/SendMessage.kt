/*
 * Sends one message to a conversation by forwarding the conversation id, text, message type and
 * optional audio file to the learning plan repository, returning the nullable ConversationMessage
 * it produces.
 */
package com.welbelio.zabano.domain.usecases.education

import com.welbelio.zabano.domain.model.ConversationMessage
import com.welbelio.zabano.domain.repository.education.LearningPlanRepository
import java.io.File
import javax.inject.Inject

/**
 * Because audio_file follows the defaulted messageType and has no default itself, callers must
 * always supply it, even as null, by name if they skip messageType.
 */
class SendMessage @Inject constructor(private val learningPlanRepository: LearningPlanRepository) {
    /**
     * messageType defaults to "text"; a text message has no audio_file.
     */
    suspend operator fun invoke(
        conversationId: Int,
        text: String,
        messageType: String = "text",
        audio_file: File?,
    ) : ConversationMessage? = learningPlanRepository.sendMessage(conversationId, text, messageType, audio_file)
}
