/*
 * Hosts the book catalog destination: whenever it composes, it calls OnBackClickStateSavers with
 * the controller, then draws CatalogBook bound to the given view model.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.welbelio.zabano.presentation.catalog.CatalogBook
import com.welbelio.zabano.presentation.catalog.CatalogViewModel

internal class CatalogBookLambda(
    private val navController: NavHostController,
    private val viewModel: CatalogViewModel
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        OnBackClickStateSavers(navController)
        // New callbacks are created on each composition. Both share navController: movie taps
        // reach navigateToDetail and menu taps reach menuNavigation.
        CatalogBook(
            viewModel = viewModel,
            onMovieClick = CatalogBookMovieLambda(
                navController = navController
            ),
            onItemClick = CatalogBookMenuLambda(
                navController = navController
            )
        )
    }
}
