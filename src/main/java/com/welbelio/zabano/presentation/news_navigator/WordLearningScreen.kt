package com.welbelio.zabano.presentation.news_navigator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.welbelio.zabano.presentation.catalog.CatalogViewModel
import com.welbelio.zabano.presentation.word_learning.WordLearningList
import kotlin.jvm.functions.Function4

/**
 * Word learning list destination, sharing the catalog view model passed in by the caller.
 */
class WordLearningScreen(
    private val viewModel: CatalogViewModel,
    private val navController: NavHostController
) : Function4<@JvmSuppressWildcards AnimatedContentScope, @JvmSuppressWildcards NavBackStackEntry, @JvmSuppressWildcards Composer, @JvmSuppressWildcards Int, @JvmSuppressWildcards Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Choosing a category hands it to navigateToLessons, which the lessons screen reads back
        // from the previous entry's saved state.
        WordLearningList(
            viewModel = viewModel,
            onCategoryClick = LessonsNavigation(navController = navController),
            onMenuItemClick = WordLearningMenuNavigation(navController = navController),
            onNavigateUp = WordLearningNavigateUp(navController = navController)
        )
    }
}
