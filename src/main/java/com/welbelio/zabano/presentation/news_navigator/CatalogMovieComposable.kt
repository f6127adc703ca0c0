/*
 * Renders the movie catalog destination and hands it the shared CatalogViewModel plus two
 * navigation callbacks: item clicks open a movie's detail, and menu clicks route by a menu name
 * string.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.welbelio.zabano.presentation.catalog.CatalogMovie
import com.welbelio.zabano.presentation.catalog.CatalogViewModel

class CatalogMovieComposable(private val viewModel: CatalogViewModel,
    private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Both actions are built on each recomposition but hold the same controller, so navigation
        // state lives only in it.
        CatalogMovie(
            viewModel,
            onItemClick = NavigateToDetailAction(navController),
            onMenuItemClick = MenuNavigationAction(navController)
        )
    }
}
