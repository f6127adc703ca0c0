/*
 * Marks a lesson as completed by passing its string id to the word learning repository and
 * returning that call's result unchanged.
 */
package com.welbelio.zabano.domain.usecases.education

import com.welbelio.zabano.domain.repository.education.WordLearningRepository
import javax.inject.Inject

class CompleteLesson @Inject constructor(val educationRepository: WordLearningRepository) {
     suspend operator fun invoke(lessonId: String) = educationRepository.completeLesson(lessonId)
}
