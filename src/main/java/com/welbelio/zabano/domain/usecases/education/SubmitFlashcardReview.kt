/*
 * Use case that forwards one flashcard review to the flashcard repository implementation.
 */
package com.welbelio.zabano.domain.usecases.education

import com.welbelio.zabano.data.repository.FlashCardRepositoryImpl
import javax.inject.Inject

class SubmitFlashcardReview @Inject constructor(
    private val flashCardRepositoryImpl: FlashCardRepositoryImpl
) {
    /**
     * reviewQuality goes over as a raw string, and the repository's Boolean comes back unchanged.
     */
    suspend operator fun invoke(flashcardId: String, reviewQuality: String): Boolean {
        return flashCardRepositoryImpl.submitFlashcardReview(flashcardId, reviewQuality)
    }
}
