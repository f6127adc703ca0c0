package com.welbelio.zabano.presentation.news_navigator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.welbelio.zabano.presentation.catalog.CatalogFree
import com.welbelio.zabano.presentation.catalog.CatalogViewModel

/**
 * Destination content for the free catalog; the graph's destination body calls it with its scope
 * and back stack entry.
 */
class CatalogFreeScreen(
    private val viewModel: CatalogViewModel,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // New callback objects are built on every call; each holds only the controller, so
        // recreating them keeps no state.
        CatalogFree(
            viewModel = viewModel,
            onMovieClick = MovieDetailNavigation(navController = navController),
            onMenuItemClick = CatalogMenuNavigation(navController = navController)
        )
    }
}
