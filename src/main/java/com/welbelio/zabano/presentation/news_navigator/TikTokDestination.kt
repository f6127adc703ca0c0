/*
 * Composable destination for the reels-style screen, fed by an is_learn flag from the previous
 * back stack entry's saved state plus a back callback.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.welbelio.zabano.presentation.review_practice.components.reelsStyle.composables.TikTokScreen

internal class TikTokDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // If the previous entry or the Boolean is_learn flag is absent, it returns early and
        // nothing is composed.
        val id = navController.previousBackStackEntry
            ?.savedStateHandle
            ?.get<Boolean>("is_learn") ?: return
        TikTokScreen(
            is_learn = id,
            onBack = TikTokBack(navController)
        )
    }
}
