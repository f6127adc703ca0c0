/*
 * Shows PackageScreen for the catalog view model and picks its callbacks by whether the previous
 * back stack entry saved a movie.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.welbelio.zabano.domain.interfaces.Movie
import com.welbelio.zabano.presentation.catalog.CatalogViewModel
import com.welbelio.zabano.presentation.payment.PackageScreen

class PackageScreenRoute(
    private val navController: NavHostController,
    private val viewModel: CatalogViewModel,
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val previousEntry = navController.previousBackStackEntry
        // This is null when there is no previous entry or when nothing is stored under the "movie"
        // key of its saved state.
        val movie = previousEntry?.savedStateHandle?.get<Movie>("movie")
        // With a movie, the first callback opens that movie's detail screen; without one it is
        // NoOpAction, so the screen always receives a callback.
        if (movie != null) {
            PackageScreen(
                viewModel,
                MovieDetailAction(navController, movie),
                PackageMenuNameHandler(navController),
            )
        } else {
            PackageScreen(
                viewModel,
                NoOpAction,
                PackageMenuNameFallbackHandler(navController),
            )
        }
    }
}
