/*
 * The closed set of load phases for the category lessons screen; Initial is the default before
 * loading.
 */
package com.welbelio.zabano.presentation.word_learning.category_lessons

sealed class CategoryLessonsUiState {
    object Loading : CategoryLessonsUiState()
    object Ready : CategoryLessonsUiState()
    object Failed : CategoryLessonsUiState()
    object Initial : CategoryLessonsUiState()
}
