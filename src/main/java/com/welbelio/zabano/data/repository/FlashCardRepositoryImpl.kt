package com.welbelio.zabano.data.repository

import android.content.Context
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.welbelio.zabano.data.remote.ApiServiceWithAuth
import com.welbelio.zabano.data.remote.FlashCard.FlashCardsEpisodesPagingSource
import com.welbelio.zabano.data.remote.FlashCard.FlashCardsPagingSource
import com.welbelio.zabano.data.remote.dto.requests.AddFlashCard
import com.welbelio.zabano.data.remote.dto.requests.FlashcardReviewRequest
import com.welbelio.zabano.data.remote.dto.requests.QuizResult
import com.welbelio.zabano.data.remote.dto.responses.FlashcardReviewResponse
import com.welbelio.zabano.data.remote.dto.responses.QuizResponse
import com.welbelio.zabano.data.remote.dto.responses.QuizResultResponse
import com.welbelio.zabano.data.remote.dto.responses.Statistics
import com.welbelio.zabano.domain.model.Dictionary
import com.welbelio.zabano.domain.model.FlashCard
import com.welbelio.zabano.domain.model.FlashcardsEpisode
import com.welbelio.zabano.domain.model.WordDetail
import com.welbelio.zabano.domain.repository.education.FlashCardRepository
import com.welbelio.zabano.util.showToast
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

/**
 * Flashcards, quizzes, dictionary and reviews through the authenticated API; a failed call shows
 * a toast and gives null, false or the fallback each member names.
 */
class FlashCardRepositoryImpl @Inject constructor(
    private val apiServiceWithAuth: ApiServiceWithAuth,
    private val context: Context
) : FlashCardRepository {

    /**
     * Any exception shows a toast with its message and becomes null; a non-2xx response also
     * gives null, through an empty body(), but without a toast.
     */
    private suspend fun <T> safeApiCall(apiCall: suspend () -> T): T? {
        return try {
            apiCall()
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the calling coroutine is not reported as a failure with
            // a toast.
            throw e
        } catch (e: Exception) {
            showToast(context, e.message)
            null
        }
    }

    /**
     * Pages are loaded pageSize items at a time (20 when it is not a number); every filter goes
     * to the paging source unchanged.
     */
    override fun getMovieFlashCards(
        movieId: String?,
        episodeId: String?,
        is_leaned: String?,
        word: String?,
        pageSize: String
    ): Flow<PagingData<FlashCard>> = Pager(
        config = PagingConfig(pageSize = pageSize.toIntOrNull() ?: 20),
        pagingSourceFactory = {
            FlashCardsPagingSource(apiServiceWithAuth, movieId, episodeId, is_leaned, word, pageSize)
        }
    ).flow

    /**
     * Same rule as getMovieFlashCards: pageSize "abc" loads 20 per page while the raw string still
     * goes to the paging source. A numeric 0 or less is not replaced and fails PagingConfig's
     * positive-size check.
     */
    override fun getFlashCardsEpisodes(
        q: String,
        pageSize: String
    ): Flow<PagingData<FlashcardsEpisode>> = Pager(
        config = PagingConfig(pageSize = pageSize.toIntOrNull() ?: 20),
        pagingSourceFactory = { FlashCardsEpisodesPagingSource(apiServiceWithAuth, q, pageSize) }
    ).flow

    /**
     * A failed call gives an empty list, which callers already treat as "no entry".
     */
    override suspend fun getDictionary(word: String, query_type: String): List<Dictionary> {
        return safeApiCall {
            // A non-2xx response has a null body(), which also ends as the empty list, without a
            // toast.
            apiServiceWithAuth.getWordDictionary(word, query_type).body()
        } ?: emptyList()
    }

    /**
     * True only for a 2xx response; a thrown exception shows a toast and counts as false.
     */
    override suspend fun removeFlashCard(id: String): Boolean {
        return safeApiCall {
            // A non-2xx response gives false without a toast, unlike a thrown exception.
            apiServiceWithAuth.removeFlashCard(id).isSuccessful
        } ?: false
    }

    /**
     * On failure the card passed in is returned unchanged, so the caller keeps its local copy.
     */
    override suspend fun updateFlashCard(id: String, flashCard: FlashCard): FlashCard {
        return safeApiCall {
            // A non-2xx response's null body also falls back to the card passed in.
            apiServiceWithAuth.updateFlashCard(id, flashCard).body()
        } ?: flashCard
    }

    /**
     * Null both when the call throws and when the server answers non-2xx; only the first shows a
     * toast.
     */
    override suspend fun addFlashCard(bodyFlashCard: AddFlashCard): FlashCard? {
        return safeApiCall {
            apiServiceWithAuth.addFlashCard(bodyFlashCard).body()
        }
    }

    override suspend fun getQuiz(
        movieId: String?,
        episodeId: String?,
        lessonId: String?,
        inPlayingQuiz: String?
    ): QuizResponse? {
        // Null when the call fails or the body is empty; callers cannot tell the two apart.
        return safeApiCall {
            apiServiceWithAuth.getQuiz(movieId, episodeId, lessonId, inPlayingQuiz).body()
        }
    }

    override suspend fun resultQuiz(result: QuizResult): QuizResultResponse? {
        return safeApiCall {
            apiServiceWithAuth.resultQuiz(result).body()
        }
    }

    override suspend fun getStatistics(): Statistics? {
        return safeApiCall {
            apiServiceWithAuth.getStatistics().body()
        }
    }

    /**
     * The endpoint takes box and episode_id as non-null strings, so a null filter is sent as an
     * empty value rather than left out.
     */
    override suspend fun getFlashcardReviews(
        reviewSize: String,
        box: Int?,
        episodeId: Int?
    ): FlashcardReviewResponse? {
        return safeApiCall {
            // Int filters become strings, so box 3 is sent as "3"; a null filter stays null.
            apiServiceWithAuth.getFlashcardReviews(
                reviewSize = reviewSize,
                box = box?.toString(),
                episodeId = episodeId?.toString()
            ).body()
        }
    }

    /**
     * True only when the server accepts the review with a 2xx response.
     */
    override suspend fun submitFlashcardReview(flashcardId: String, reviewQuality: String): Boolean {
        return safeApiCall {
            // reviewQuality travels in the request body as review_quality, next to the flashcard
            // id.
            apiServiceWithAuth.submitFlashcardReview(
                flashcardId,
                FlashcardReviewRequest(review_quality = reviewQuality)
            ).isSuccessful
        } ?: false
    }

    override suspend fun getWordDetailById(id: String): WordDetail? {
        return safeApiCall {
            // Only the data field is kept; a null body and a null data both give null.
            apiServiceWithAuth.getWordDetailById(id).body()?.data
        }
    }
}
