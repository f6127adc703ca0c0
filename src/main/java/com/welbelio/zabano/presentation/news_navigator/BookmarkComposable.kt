/*
 * Renders the bookmark screen as a navigation destination, wiring its detail and back callbacks to
 * action objects that share the one NavHostController passed in.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.welbelio.zabano.presentation.bookmark.BookmarkScreen

class BookmarkComposable(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        BookmarkScreen(
            navigateToDetails = BookmarkItemAction(navController),
            backNav = BookmarkBackAction(navController)
        )
    }
}
