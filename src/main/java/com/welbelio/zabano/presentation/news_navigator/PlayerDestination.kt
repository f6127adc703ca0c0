/*
 * Composable destination for the video player that takes the episode id left in the previous
 * entry's saved state. It wires back, quiz and next-episode callbacks onto the same controller.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.welbelio.zabano.presentation.Player.VideoPlayerV2

internal class PlayerDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // Without a previous entry or a String under episode_id, it returns before composing the
        // player.
        val id = navController.previousBackStackEntry
            ?.savedStateHandle
            ?.get<String>("episode_id") ?: return
        VideoPlayerV2(
            modifier = androidx.compose.ui.Modifier,
            onBackClicked = PlayerNavigateUp(navController),
            onQuiz = PlayerQuizEpisode(navController),
            episode_id = id,
            onNextClicked = PlayerEpisode(navController),
        )
    }
}
