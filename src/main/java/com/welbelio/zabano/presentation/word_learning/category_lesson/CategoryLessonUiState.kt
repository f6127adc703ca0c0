/*
 * Fixed set of lesson load phases, each a singleton object.
 */
package com.welbelio.zabano.presentation.word_learning.category_lesson

sealed class CategoryLessonUiState {
    /**
     * Default phase in CategoryLessonState.
     */
    object Initial : CategoryLessonUiState()
    object Loading : CategoryLessonUiState()
    object Failed : CategoryLessonUiState()
    object Ready : CategoryLessonUiState()
}
