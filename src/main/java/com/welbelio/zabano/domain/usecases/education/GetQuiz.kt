/*
 * Requests a quiz from the concrete flash card repository using a movie id, episode id, lesson id
 * and inPlayingQuiz value, all nullable strings passed through unchanged, and the QuizResponse
 * itself may be null.
 */
package com.welbelio.zabano.domain.usecases.education

import com.welbelio.zabano.data.remote.dto.responses.QuizResponse
import com.welbelio.zabano.data.repository.FlashCardRepositoryImpl
import javax.inject.Inject

class GetQuiz @Inject constructor(val flashCardRepositoryImpl: FlashCardRepositoryImpl) {
    suspend operator fun invoke(
        movieId: String?,
        episodeId: String?,
        lessonId: String?,
        inPlayingQuiz: String?
    ): QuizResponse? {
        return flashCardRepositoryImpl.getQuiz(movieId, episodeId, lessonId, inPlayingQuiz)
    }
}
