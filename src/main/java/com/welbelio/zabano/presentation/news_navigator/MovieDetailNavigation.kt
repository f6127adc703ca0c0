/*
 * Movie click handler for the free catalog; it forwards the clicked Movie to navigateToDetail, the
 * same call the home handler makes.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController
import com.welbelio.zabano.domain.interfaces.Movie

class MovieDetailNavigation(
    private val navController: NavHostController
) : Function1<Movie, Unit> {
    override fun invoke(movie: Movie) {
        navController.navigateToDetail(movie = movie)
    }
}
