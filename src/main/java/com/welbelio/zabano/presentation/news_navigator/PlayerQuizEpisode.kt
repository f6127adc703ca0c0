/*
 * Quiz callback that passes the given episode id to navigateToQuizEpisode on the held controller.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController

internal class PlayerQuizEpisode(private val navController: NavHostController) : Function1<String, Unit> {
    override fun invoke(episode_id: String) {
        navController.navigateToQuizEpisode(episode_id)
    }
}
