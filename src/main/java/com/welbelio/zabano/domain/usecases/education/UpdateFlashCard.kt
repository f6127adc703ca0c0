/*
 * Use case that updates a flashcard by sending it to the flashcard repository implementation.
 */
package com.welbelio.zabano.domain.usecases.education

import com.welbelio.zabano.data.repository.FlashCardRepositoryImpl
import com.welbelio.zabano.domain.model.FlashCard
import javax.inject.Inject

class UpdateFlashCard @Inject constructor(
    private val flashCardRepositoryImpl: FlashCardRepositoryImpl
) {
    /**
     * The id and card are forwarded in that order, and the FlashCard the repository returns is
     * handed back as is.
     */
    suspend operator fun invoke(
        id: String ,flashCard: FlashCard
    ): FlashCard {
        return flashCardRepositoryImpl.updateFlashCard(id,flashCard)
    }
}
