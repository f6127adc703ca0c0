/*
 * Composable destination that shows the search screen with two callbacks built on the same
 * controller: one opens detail for a chosen movie and the other goes back. It needs no saved-state
 * arguments.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.welbelio.zabano.presentation.searchs.SearchScreen

internal class SearchDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        SearchScreen(SearchDetail(navController),backNav = SearchBack(navController))
    }
}
