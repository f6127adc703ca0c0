/*
 * Next-episode callback that opens the player route for the given episode id through
 * navigateToPlayer2.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController

internal class PlayerEpisode(private val navController: NavHostController) : Function1<String, Unit> {
    override fun invoke(episode_id: String) {
        navController.navigateToPlayer2(episode_id)
    }
}
