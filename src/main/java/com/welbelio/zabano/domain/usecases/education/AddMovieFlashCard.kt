/*
 * Sends an AddFlashCard request body straight to the concrete flash card repository and returns
 * the FlashCard it yields, which may be null.
 */
package com.welbelio.zabano.domain.usecases.education

import com.welbelio.zabano.data.remote.dto.requests.AddFlashCard
import com.welbelio.zabano.data.repository.FlashCardRepositoryImpl
import com.welbelio.zabano.domain.model.FlashCard
import javax.inject.Inject

class AddMovieFlashCard @Inject constructor(private val flashCardRepositoryImpl: FlashCardRepositoryImpl) {
    suspend operator fun invoke(body: AddFlashCard): FlashCard? {
        return flashCardRepositoryImpl.addFlashCard(body)
    }
}
