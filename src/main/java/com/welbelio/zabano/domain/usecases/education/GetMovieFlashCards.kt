/*
 * Exposes the concrete repository's paged Flow of flash cards for a given movie id, episode id,
 * is_learned value and word.
 */
package com.welbelio.zabano.domain.usecases.education

import androidx.paging.PagingData
import com.welbelio.zabano.data.repository.FlashCardRepositoryImpl
import com.welbelio.zabano.domain.model.FlashCard
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetMovieFlashCards @Inject constructor(private val flashCardRepositoryImpl: FlashCardRepositoryImpl) {
    operator fun invoke(
        movieId: String?,
        episodeId: String?,
        is_learned: String?,
        word: String?
    ): Flow<PagingData<FlashCard>> {
        // All four arguments are nullable and passed as is, while the trailing "100" is fixed here
        // so callers cannot change it; no suspend is needed because only a Flow is returned.
        return flashCardRepositoryImpl.getMovieFlashCards(movieId, episodeId, is_learned, word, "100")
    }
}
