/*
 * Renders one lesson: reads the lesson id that the previous back stack entry stored under
 * "lesson_id" and, when it is present, composes CategoryLesson with an up callback.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.welbelio.zabano.presentation.word_learning.category_lesson.CategoryLesson

class CategoryLessonScreen(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The selected lesson id is handed over through the previous entry's saved state.
        val lesson_id = navController.previousBackStackEntry?.savedStateHandle?.get<String>("lesson_id")
        // With no previous entry or no stored id, nothing is composed, so the destination shows a
        // blank screen instead of failing.
        lesson_id?.let {
            CategoryLesson(
                lesson_id = it,
                onNavigateUp = CategoryLessonNavigateUp(navController = navController)
            )
        }
    }
}
