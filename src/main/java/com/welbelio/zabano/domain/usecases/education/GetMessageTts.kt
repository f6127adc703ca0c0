/*
 * Passes a piece of message text to the learning plan repository's getMessageTts call and returns
 * its result without change.
 */
package com.welbelio.zabano.domain.usecases.education

import com.welbelio.zabano.domain.repository.education.LearningPlanRepository
import javax.inject.Inject

class GetMessageTts @Inject constructor(private val educationrepository: LearningPlanRepository) {
    suspend operator fun invoke(text: String) = educationrepository.getMessageTts(text)
}
