package com.welbelio.zabano.presentation.word_learning.category_lessons

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems

import com.welbelio.zabano.domain.model.WordCategoryLesson

/**
 * Item content of the lessons list: the lesson card at each index, read through the paging items
 * so further pages load as rows are shown.
 */
fun lessonsItemContent(
    lessons: LazyPagingItems<WordCategoryLesson>,
    navigateToQuiz: (String) -> Unit,
    nav: (String) -> Unit
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    LessonItem(lessons = lessons, index = index, navigateToQuiz = navigateToQuiz, nav = nav)
}
