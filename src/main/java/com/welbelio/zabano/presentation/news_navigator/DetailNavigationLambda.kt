/*
 * General detail callback: invoke takes the chosen Movie and passes it to navigateToDetail on the
 * held controller.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController

import com.welbelio.zabano.domain.interfaces.Movie

internal class DetailNavigationLambda(
    private val navController: NavHostController
): Function1<Movie, Unit> {
    override operator fun invoke(movie: Movie) {
        navController.navigateToDetail(movie)
    }
}
