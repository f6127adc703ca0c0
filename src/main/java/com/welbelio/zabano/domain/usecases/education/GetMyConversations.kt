/*
 * Fetches the list returned by the learning plan repository's getMyConversations call, taking no
 * arguments and adding no logic.
 */
package com.welbelio.zabano.domain.usecases.education

import com.welbelio.zabano.domain.repository.education.LearningPlanRepository
import javax.inject.Inject

class GetMyConversations @Inject constructor(val learningPlanRepository: LearningPlanRepository) {
    suspend operator fun invoke() = learningPlanRepository.getMyConversations()
}
