/*
 * A function object that opens the detail destination for a clicked Movie through the
 * navigateToDetail controller extension.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController
import com.welbelio.zabano.domain.interfaces.Movie

class NavigateToDetailAction(private val navController: NavHostController) : (Movie) -> Unit {
    override fun invoke(movie: Movie) {
        navController.navigateToDetail(movie)
    }
}
