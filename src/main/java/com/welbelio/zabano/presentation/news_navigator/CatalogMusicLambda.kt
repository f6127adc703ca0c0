/*
 * Hosts the music catalog destination: whenever it composes, it calls OnBackClickStateSavers with
 * the controller, then draws CatalogMusic bound to the given view model.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.welbelio.zabano.presentation.catalog.CatalogMusic
import com.welbelio.zabano.presentation.catalog.CatalogViewModel

internal class CatalogMusicLambda(
    private val navController: NavHostController,
    private val viewModel: CatalogViewModel
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        OnBackClickStateSavers(navController)
        // Both callbacks are rebuilt on each composition and share navController: movie taps reach
        // navigateToDetail, and menu taps reach menuNavigation.
        CatalogMusic(
            viewModel = viewModel,
            onMovieClick = CatalogMusicMovieLambda(
                navController = navController
            ),
            onItemClick = CatalogMusicMenuLambda(
                navController = navController
            )
        )
    }
}
