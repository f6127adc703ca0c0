/*
 * Queries flash card episodes by search text through the repository, always sending the fixed
 * string "100" as the second argument, and is not a suspend call.
 */
package com.welbelio.zabano.domain.usecases.education

import com.welbelio.zabano.domain.repository.education.FlashCardRepository
import javax.inject.Inject

class GetFlashcardsEpisodes @Inject constructor(private val flashCardRepository: FlashCardRepository) {
    operator fun invoke(q: String) = flashCardRepository.getFlashCardsEpisodes(q, "100")
}
