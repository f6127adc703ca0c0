/*
 * Declares the flash-card contract the domain layer calls. Paged card and episode lists come back
 * as Flow<PagingData> from plain functions, while lookups, edits, quizzes, statistics and reviews
 * are suspend calls that must run inside a coroutine.
 */
package com.welbelio.zabano.domain.repository.education

import androidx.paging.PagingData
import com.welbelio.zabano.data.remote.dto.requests.AddFlashCard
import com.welbelio.zabano.data.remote.dto.requests.QuizResult
import com.welbelio.zabano.data.remote.dto.responses.FlashcardReviewResponse
import com.welbelio.zabano.data.remote.dto.responses.QuizResponse
import com.welbelio.zabano.data.remote.dto.responses.QuizResultResponse
import com.welbelio.zabano.data.remote.dto.responses.Statistics
import com.welbelio.zabano.domain.model.Dictionary
import com.welbelio.zabano.domain.model.FlashCard
import com.welbelio.zabano.domain.model.FlashcardsEpisode
import com.welbelio.zabano.domain.model.WordDetail
import kotlinx.coroutines.flow.Flow

/**
 * Nullable return types let the implementation report a missing result as null. Called with no
 * arguments, getFlashcardReviews asks for a review size of "10" with no box or episode filter.
 */
interface FlashCardRepository {
    /**
     * Each filter is nullable and pageSize is a String, so numeric values are turned into text by
     * the caller.
     */
    fun getMovieFlashCards(
        movieId: String?,
        episodeId: String?,
        is_leaned: String?,
        word: String?,
        pageSize: String
    ): Flow<PagingData<FlashCard>>

    fun getFlashCardsEpisodes(
        q: String,
        pageSize: String
    ): Flow<PagingData<FlashcardsEpisode>>

    suspend fun getDictionary(word: String, query_type: String): List<Dictionary>

    suspend fun removeFlashCard(id: String): Boolean

    /**
     * Unlike addFlashCard, the result is non-null, so a failed update cannot be reported as null.
     */
    suspend fun updateFlashCard(id: String, flashCard: FlashCard): FlashCard

    suspend fun addFlashCard(bodyFlashCard: AddFlashCard): FlashCard?

    suspend fun getQuiz(
        movieId: String?,
        episodeId: String?,
        lessonId: String?,
        inPlayingQuiz: String?
    ): QuizResponse?

    suspend fun resultQuiz(result: QuizResult): QuizResultResponse?

    suspend fun getStatistics(): Statistics?

    suspend fun getFlashcardReviews(
        reviewSize: String = "10",
        box: Int? = null,
        episodeId: Int? = null
    ): FlashcardReviewResponse?

    suspend fun submitFlashcardReview(flashcardId: String, reviewQuality: String): Boolean

    suspend fun getWordDetailById(id: String): WordDetail?
}
