/*
 * Renders the lessons of one word category, read from the previous entry's saved state under
 * "category". Back, lesson detail and quiz callbacks are wired to the same controller.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.welbelio.zabano.domain.model.WordCategory
import com.welbelio.zabano.presentation.word_learning.category_lessons.CategoryLessons

class CategoryLessonsScreen(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The selected category is handed over through the previous entry's saved state.
        val category =
            navController.previousBackStackEntry?.savedStateHandle?.get<WordCategory>("category")
        // With no previous entry or no stored category, nothing is composed. For this screen to
        // appear, the screen that navigates here must put the category into its own saved state
        // first.
        category?.let {
            CategoryLessons(
                wordCategory = it,
                navBack = CategoryLessonsNavigateUp(navController = navController),
                navigateToLessonDetail = LessonDetailNavigation(navController = navController),
                navigateToQuiz = QuizLessonNavigation(navController = navController)
            )
        }
    }
}
