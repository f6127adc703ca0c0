/*
 * Submits a QuizResult body to the concrete flash card repository's resultQuiz call and returns
 * the nullable QuizResultResponse, with no validation or transformation in between.
 */
package com.welbelio.zabano.domain.usecases.education

import com.welbelio.zabano.data.remote.dto.requests.QuizResult
import com.welbelio.zabano.data.remote.dto.responses.QuizResultResponse
import com.welbelio.zabano.data.repository.FlashCardRepositoryImpl
import javax.inject.Inject

class PostResultQuiz @Inject constructor(val flashCardRepositoryImpl: FlashCardRepositoryImpl) {
     suspend operator fun invoke(resultQuiz: QuizResult): QuizResultResponse? {
        return flashCardRepositoryImpl.resultQuiz(resultQuiz)
    }
}
