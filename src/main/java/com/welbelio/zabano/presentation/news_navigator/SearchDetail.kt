/*
 * Function object that sends a chosen search result Movie to navigateToDetail on the held
 * controller.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController
import com.welbelio.zabano.domain.model.Movie

internal class SearchDetail(private val navController: NavHostController) : Function1<Movie, Unit> {
    override fun invoke(movie: Movie) {
        navController.navigateToDetail(movie)
    }
}
