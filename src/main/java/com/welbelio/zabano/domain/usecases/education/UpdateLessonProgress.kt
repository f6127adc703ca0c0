/*
 * Records progress on one piece of content within a lesson of a learning plan by delegating to the
 * repository.
 */
package com.welbelio.zabano.domain.usecases.education

import com.welbelio.zabano.domain.repository.education.LearningPlanRepository
import javax.inject.Inject

class UpdateLessonProgress @Inject constructor(
    private val learningPlanRepository: LearningPlanRepository
) {
    /**
     * All seven arguments go to the repository in declaration order; score may be null, and the
     * repository's Boolean is returned unchanged.
     */
    suspend operator fun invoke(
        planId: Int,
        lessonId: Int,
        progressType: String,
        contentId: String,
        completed: Boolean,
        score: Double?,
        timeSpentSeconds: Int
    ): Boolean {
        return learningPlanRepository.updateLessonProgress(planId, lessonId, progressType, contentId, completed, score, timeSpentSeconds)
    }
}
