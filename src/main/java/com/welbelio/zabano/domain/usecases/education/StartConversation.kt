/*
 * Opens a conversation through the learning plan repository, optionally tied to a movie id and an
 * episode id, both of which may be null and are forwarded unchanged.
 */
package com.welbelio.zabano.domain.usecases.education

import com.welbelio.zabano.domain.model.Conversation
import com.welbelio.zabano.domain.repository.education.LearningPlanRepository
import javax.inject.Inject

class StartConversation @Inject constructor(private val learningPlanRepository: LearningPlanRepository) {
    suspend operator fun invoke(movieId: Int?, episodeId: Int?) = learningPlanRepository.startConversation(movieId, episodeId)
}
