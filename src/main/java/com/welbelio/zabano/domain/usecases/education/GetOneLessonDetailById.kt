/*
 * Fetches the detail of a single lesson by its string id through the word learning repository's
 * getCategoryLessonById call.
 */
package com.welbelio.zabano.domain.usecases.education

import com.welbelio.zabano.domain.repository.education.WordLearningRepository
import javax.inject.Inject

class GetOneLessonDetailById @Inject constructor(val educationRepository: WordLearningRepository) {
      suspend operator fun invoke(lessonId: String) = educationRepository.getCategoryLessonById(lessonId)
}
