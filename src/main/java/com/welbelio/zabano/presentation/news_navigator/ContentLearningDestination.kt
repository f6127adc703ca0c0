/*
 * Composable destination for the content learning screen that reads an episode id and a movie from
 * the previous back stack entry's saved state and passes them on with a back callback.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.welbelio.zabano.domain.interfaces.Movie
import com.welbelio.zabano.presentation.content_learning.ContentLearning

internal class ContentLearningDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // Both values must be present: a missing previous entry or missing key returns early, so
        // nothing is composed.
        val id = navController.previousBackStackEntry
            ?.savedStateHandle
            ?.get<String>("episode_id") ?: return
        val movieEntry = navController.previousBackStackEntry
            ?.savedStateHandle
            ?.get<Movie>("movie") ?: return
        ContentLearning(
            modifier = androidx.compose.ui.Modifier,
            onBack = ContentLearningBack(navController),
            episode_id = id,
            movie = movieEntry,
        )
    }
}
