/*
 * Use case for Dependency Injection that starts a lesson in a learning plan by handing the plan
 * and lesson ids to the repository.
 */
package com.welbelio.zabano.domain.usecases.education

import com.welbelio.zabano.domain.model.LearningLesson
import com.welbelio.zabano.domain.repository.education.LearningPlanRepository
import javax.inject.Inject

class StartLesson @Inject constructor(
    private val learningPlanRepository: LearningPlanRepository
) {
    /**
     * The repository's nullable lesson is passed straight through, including null.
     */
    suspend operator fun invoke(planId: Int, lessonId: Int): LearningLesson? {
        return learningPlanRepository.startLesson(planId, lessonId)
    }
}
