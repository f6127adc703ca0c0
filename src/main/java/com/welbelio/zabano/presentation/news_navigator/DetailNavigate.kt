/*
 * Function object that opens the detail screen for a given Movie by calling navigateToDetail on
 * the held controller.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController
import com.welbelio.zabano.domain.interfaces.Movie

internal class DetailNavigate(private val navController: NavHostController) : Function1<Movie, Unit> {
    override fun invoke(movie: Movie) {
        navController.navigateToDetail(movie)
    }
}
