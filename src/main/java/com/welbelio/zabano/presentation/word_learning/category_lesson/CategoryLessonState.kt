/*
 * Bundles the lesson screen's load status, the lesson once loaded (null until then), and a
 * completion flag.
 */
package com.welbelio.zabano.presentation.word_learning.category_lesson

import com.welbelio.zabano.domain.model.CategoryLesson

data class CategoryLessonState(
    val uiState : CategoryLessonUiState = CategoryLessonUiState.Initial,
    val data : CategoryLesson?=null,
    val isComplete:Boolean = false
)
