package com.welbelio.zabano.presentation.news_navigator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.welbelio.zabano.presentation.word_learning.category_lesson.CategoryLesson
import kotlin.jvm.functions.Function4

/**
 * Shows a single lesson whose id was chosen on the previous screen.
 */
class CategoryLessonScreen(
    private val navController: NavHostController
) : Function4<@JvmSuppressWildcards AnimatedContentScope, @JvmSuppressWildcards NavBackStackEntry, @JvmSuppressWildcards Composer, @JvmSuppressWildcards Int, @JvmSuppressWildcards Unit> {
    /**
     * Reads the id from the previous entry, not from this entry's arguments, so it depends on how
     * the caller navigated here.
     */
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // The selected lesson id is handed over through the previous entry's saved state.
        val lesson_id = navController.previousBackStackEntry?.savedStateHandle?.get<String>("lesson_id")
        // A missing previous entry or missing "lesson_id" key leaves the screen empty instead of
        // failing.
        lesson_id?.let {
            CategoryLesson(
                lesson_id = it,
                onNavigateUp = CategoryLessonNavigateUp(navController = navController)
            )
        }
    }
}
