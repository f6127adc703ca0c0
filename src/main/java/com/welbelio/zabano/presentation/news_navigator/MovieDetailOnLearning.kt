/*
 * Receives an episode id together with its Movie and passes both, in that order, to
 * navigateToLearning on the NavHostController.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController

import com.welbelio.zabano.domain.interfaces.Movie

class MovieDetailOnLearning(private val navController: NavHostController) : (String, Movie) -> Unit {
    override fun invoke(episode_id: String, movie: Movie) {
        navController.navigateToLearning(episode_id, movie)
    }
}
