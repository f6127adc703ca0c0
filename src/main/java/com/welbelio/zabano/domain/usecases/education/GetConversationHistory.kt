/*
 * Loads the message history of one conversation, identified by its integer id, by delegating
 * directly to the learning plan repository's getConversationHistory call.
 */
package com.welbelio.zabano.domain.usecases.education

import com.welbelio.zabano.domain.repository.education.LearningPlanRepository
import javax.inject.Inject

class GetConversationHistory @Inject constructor(private val learningPlanRepository: LearningPlanRepository) {
    suspend operator fun invoke(conversationId: Int) = learningPlanRepository.getConversationHistory(conversationId)
}
