/*
 * Fetches one word's details by its string id through the flash card repository and returns the
 * result unchanged.
 */
package com.welbelio.zabano.domain.usecases.education

import com.welbelio.zabano.domain.repository.education.FlashCardRepository
import javax.inject.Inject

class GetWordDetailById @Inject constructor(val educationRepository: FlashCardRepository) {
     suspend operator fun invoke(id: String) = educationRepository.getWordDetailById(id)
}
