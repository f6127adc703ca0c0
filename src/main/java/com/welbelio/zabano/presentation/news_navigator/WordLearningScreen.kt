/*
 * Word learning destination: composes WordLearningList with the catalog view model. A category
 * click opens that category's lessons, menu items go through menuNavigation, and up pops the back
 * stack.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.welbelio.zabano.presentation.catalog.CatalogViewModel
import com.welbelio.zabano.presentation.word_learning.WordLearningList

class WordLearningScreen(
    private val viewModel: CatalogViewModel,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The view model comes from the constructor, not from backStackEntry, so this list uses
        // whatever instance the creator of this object shares.
        WordLearningList(
            viewModel = viewModel,
            onCategoryClick = LessonsNavigation(navController = navController),
            onMenuItemClick = WordLearningMenuNavigation(navController = navController),
            onNavigateUp = WordLearningNavigateUp(navController = navController)
        )
    }
}
