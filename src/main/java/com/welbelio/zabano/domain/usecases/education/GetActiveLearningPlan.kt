/*
 * Fetches the currently active learning plan from the learning plan repository, taking no
 * arguments and adding no logic of its own.
 */
package com.welbelio.zabano.domain.usecases.education

import com.welbelio.zabano.domain.repository.education.LearningPlanRepository
import javax.inject.Inject

class GetActiveLearningPlan @Inject constructor(private val learningPlanRepository: LearningPlanRepository) {
    suspend operator fun invoke() = learningPlanRepository.getActiveLearningPlan()
}
