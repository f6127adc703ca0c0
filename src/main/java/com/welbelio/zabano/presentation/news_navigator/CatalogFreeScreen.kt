package com.welbelio.zabano.presentation.news_navigator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.welbelio.zabano.presentation.catalog.CatalogFree
import com.welbelio.zabano.presentation.catalog.CatalogViewModel
import kotlin.jvm.functions.Function4

/**
 * Destination content for the free catalog, written as a class implementing the four-argument
 * composable lambda type so it can be passed where a navigation graph expects a destination body.
 */
class CatalogFreeScreen(
    private val viewModel: CatalogViewModel,
    private val navController: NavHostController
) : Function4<@JvmSuppressWildcards AnimatedContentScope, @JvmSuppressWildcards NavBackStackEntry, @JvmSuppressWildcards Composer, @JvmSuppressWildcards Int, @JvmSuppressWildcards Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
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
