/*
 * Hosts the podcast catalog destination: whenever it composes, it calls OnBackClickStateSavers
 * with the controller, then draws CatalogPodcast bound to the given view model.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.welbelio.zabano.presentation.catalog.CatalogPodcast
import com.welbelio.zabano.presentation.catalog.CatalogViewModel

internal class CatalogPodcastLambda(
    private val navController: NavHostController,
    private val viewModel: CatalogViewModel
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        OnBackClickStateSavers(navController)
        // A fresh callback pair is built on every composition. Both wrap the same navController:
        // movie taps go to navigateToDetail and menu taps go to menuNavigation.
        CatalogPodcast(
            viewModel = viewModel,
            onMovieClick = CatalogPodcastMovieLambda(
                navController = navController
            ),
            onItemClick = CatalogPodcastMenuLambda(
                navController = navController
            )
        )
    }
}
