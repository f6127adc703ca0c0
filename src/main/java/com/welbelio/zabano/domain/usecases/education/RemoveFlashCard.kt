/*
 * Deletes a flash card by its string id via the flash card repository and returns that call's
 * Boolean outcome directly.
 */
package com.welbelio.zabano.domain.usecases.education

import com.welbelio.zabano.domain.repository.education.FlashCardRepository
import javax.inject.Inject

class RemoveFlashCard @Inject constructor(private val flashCardRepository: FlashCardRepository) {
    suspend operator fun invoke(id: String): Boolean {
        return flashCardRepository.removeFlashCard(id)
    }
}
