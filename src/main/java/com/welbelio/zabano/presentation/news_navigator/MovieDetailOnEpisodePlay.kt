/*
 * Receives an episode id string and forwards it unchanged to navigateToPlayer2 on the held
 * NavHostController.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController

class MovieDetailOnEpisodePlay(private val navController: NavHostController) : (String) -> Unit {
    override fun invoke(episode_id: String) {
        navController.navigateToPlayer2(episode_id)
    }
}
