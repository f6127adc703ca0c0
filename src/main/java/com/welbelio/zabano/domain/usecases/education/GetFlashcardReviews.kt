/*
 * Requests a batch of flash card reviews from the concrete flash card repository and returns the
 * nullable FlashcardReviewResponse unchanged.
 */
package com.welbelio.zabano.domain.usecases.education

import com.welbelio.zabano.data.remote.dto.responses.FlashcardReviewResponse
import com.welbelio.zabano.data.repository.FlashCardRepositoryImpl
import javax.inject.Inject

class GetFlashcardReviews @Inject constructor(private val flashCardRepositoryImpl: FlashCardRepositoryImpl) {
    /**
     * The review size is a string defaulting to "10", and box and episodeId default to null, so a
     * call with no arguments sends "10", null, null.
     */
    suspend operator fun invoke(reviewSize:String ="10",box: Int? = null, episodeId:Int? =null):FlashcardReviewResponse?{
        return flashCardRepositoryImpl.getFlashcardReviews(reviewSize,box,episodeId)
    }
}
