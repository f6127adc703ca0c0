/*
 * Loads word categories, single lessons and lesson completion from the authenticated API, and
 * pages the lessons of a category. The one-shot calls all go through safeApiCall. It shows any
 * exception as a toast and returns null, so a null result can mean a failed call or an empty body.
 * Paged lessons come from a Pager flow instead, which loads nothing until it is collected.
 */
package com.welbelio.zabano.data.repository

import android.content.Context
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.welbelio.zabano.data.remote.ApiServiceWithAuth
import com.welbelio.zabano.data.remote.FlashCard.CategoryLessonsPagingSource
import com.welbelio.zabano.domain.model.CategoryLesson
import com.welbelio.zabano.domain.model.WordCategory
import com.welbelio.zabano.domain.model.WordCategoryLesson
import com.welbelio.zabano.domain.repository.education.WordLearningRepository
import com.welbelio.zabano.util.showToast
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class WordLearningRepositoryImpl  @Inject constructor(
    private val apiServiceWithAuth: ApiServiceWithAuth,
    private val context: Context
) : WordLearningRepository {
    /**
     * Any exception the lambda throws is caught here, so callers never see a network or parsing
     * failure, only null.
     */
    private suspend fun <T> safeApiCall(apiCall: suspend () -> T): T? {
        return try {
            apiCall()
        } catch (e: Exception) {
            showToast(context, e.message)
            null
        }
    }

    override suspend fun getWordCategories(): List<WordCategory>? {
        return safeApiCall{
            val response = apiServiceWithAuth.wordCategories()
            response.body()
        }
    }

    /**
     * The factory makes a new CategoryLessonsPagingSource each time paging invalidates, because a
     * paging source can't be reused. Errors while loading pages do not go through safeApiCall.
     */
    override suspend fun getCategoryLessons(category_id: String): Flow<PagingData<WordCategoryLesson>> {
        return Pager(
            config = PagingConfig(pageSize = 3), // Number of items per page
            pagingSourceFactory = { CategoryLessonsPagingSource(apiServiceWithAuth, category_id,"5") }
        ).flow
    }

    override suspend fun getCategoryLessonById(lessonId: String): CategoryLesson? {
        return safeApiCall {
            val response = apiServiceWithAuth.categoryLessonById(lessonId)
            response.body()
        }
    }

    override suspend fun completeLesson(lessonId: String): Boolean? {
        return safeApiCall {
            val response = apiServiceWithAuth.completeLesson(lessonId)
            // With a missing body the safe call gives null, not false, so null means the outcome
            // is unknown.
            response.body()?.completed
        }
    }

}
