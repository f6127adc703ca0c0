/*
 * Receives a Movie and passes it unchanged to the navigateToDetail extension on the held
 * NavHostController.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController

import com.welbelio.zabano.domain.interfaces.Movie

class NavigateToDetailLambda(private val navController: NavHostController) : (Movie) -> Unit {
    override fun invoke(movie: Movie) {
        navController.navigateToDetail(movie)
    }
}
