/*
 * Asks the learning plan repository to export the plan with the given integer id in the requested
 * format string and returns its result as is.
 */
package com.welbelio.zabano.domain.usecases.education

import com.welbelio.zabano.domain.repository.education.LearningPlanRepository
import javax.inject.Inject

class ExportLearningPlan @Inject constructor(private val learningPlanRepository: LearningPlanRepository) {
    suspend operator fun invoke(planId: Int, format: String) = learningPlanRepository.exportLearningPlan(planId,format)
}
