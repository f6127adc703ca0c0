/*
 * Home destination: composes HomeScreen, sending menu clicks to menuNavigation and movie clicks to
 * the movie detail destination.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.welbelio.zabano.presentation.home.HomeScreen

class HomeScreenDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Both callback objects hold only the controller.
        HomeScreen(
            onMenuItemClick = HomeMenuNavigation(navController = navController),
            onMovieClick = MovieDetailHomeNavigation(navController = navController)
        )
    }
}
