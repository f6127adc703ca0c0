/*
 * Receives an episode id string and forwards it unchanged to navigateToQuizEpisode on the
 * NavHostController.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController

class MovieDetailOnQuiz(private val navController: NavHostController) : (String) -> Unit {
    override fun invoke(episode_id: String) {
        navController.navigateToQuizEpisode(episode_id)
    }
}
