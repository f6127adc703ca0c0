/*
 * Fetches the roadmap for one learning plan by its integer id from the learning plan repository
 * and returns the nullable LearningRoadmap without change.
 */
package com.welbelio.zabano.domain.usecases.education

import com.welbelio.zabano.domain.model.LearningRoadmap
import com.welbelio.zabano.domain.repository.education.LearningPlanRepository
import javax.inject.Inject

class GetLearningRoadmap @Inject constructor(private val learningPlanRepository: LearningPlanRepository) {
    suspend operator fun invoke(planId: Int): LearningRoadmap? = learningPlanRepository.getLearningRoadmap(planId)
}
