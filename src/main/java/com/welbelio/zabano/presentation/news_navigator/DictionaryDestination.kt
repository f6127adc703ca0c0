/*
 * Composable destination that shows the dictionary screen and supplies only a back callback. It
 * reads no arguments from saved state, so it always composes.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.welbelio.zabano.presentation.dictionary.DictionaryScreen

internal class DictionaryDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        DictionaryScreen(onBack = DictionaryBack(navController))
    }
}
