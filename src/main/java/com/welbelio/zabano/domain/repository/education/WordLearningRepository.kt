/*
 * Declares the word-category contract: categories and single lessons are suspend lookups, and a
 * category's lessons come back as a paged Flow.
 */
package com.welbelio.zabano.domain.repository.education

import androidx.paging.PagingData
import com.welbelio.zabano.domain.model.CategoryLesson
import com.welbelio.zabano.domain.model.WordCategory
import com.welbelio.zabano.domain.model.WordCategoryLesson
import kotlinx.coroutines.flow.Flow

interface WordLearningRepository {
    /**
     * The list is nullable, so callers must tell null apart from an empty list.
     */
    suspend fun getWordCategories(): List<WordCategory>?

    suspend fun getCategoryLessons(
        category_id: String
    ): Flow<PagingData<WordCategoryLesson>>

    suspend fun getCategoryLessonById(lessonId: String): CategoryLesson?

    suspend fun completeLesson(lessonId: String): Boolean?
}
