package com.welbelio.zabano.presentation.news_navigator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.welbelio.zabano.presentation.home.HomeScreen
import kotlin.jvm.functions.Function4

/**
 * Home destination; it needs no view model, only the controller for its callbacks.
 */
class HomeScreenDestination(
    private val navController: NavHostController
) : Function4<@JvmSuppressWildcards AnimatedContentScope, @JvmSuppressWildcards NavBackStackEntry, @JvmSuppressWildcards Composer, @JvmSuppressWildcards Int, @JvmSuppressWildcards Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Menu clicks and movie clicks go to the same shared routes the catalog screen uses.
        HomeScreen(
            onMenuItemClick = HomeMenuNavigation(navController = navController),
            onMovieClick = MovieDetailHomeNavigation(navController = navController)
        )
    }
}
