/*
 * Holds the category lessons screen's state: a load phase that starts at Initial and a paged
 * lesson stream that stays null until one is assigned.
 */
package com.welbelio.zabano.presentation.word_learning.category_lessons

import androidx.paging.PagingData

import com.welbelio.zabano.domain.model.WordCategoryLesson

import kotlinx.coroutines.flow.Flow

data class CategoryLessonsState(
    val categoryLessonsUiState: CategoryLessonsUiState = CategoryLessonsUiState.Initial,
    val lessons: Flow<PagingData<WordCategoryLesson>>? = null
)
