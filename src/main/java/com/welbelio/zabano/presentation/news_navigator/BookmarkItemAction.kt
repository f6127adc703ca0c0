package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController
import com.welbelio.zabano.domain.interfaces.Movie

/**
 * Opens the detail screen of a bookmarked movie.
 */
internal class BookmarkItemAction(private val navController: NavHostController) : (Movie) -> Unit {
    override fun invoke(movie: Movie) {
        navController.navigateToDetail(movie)
    }
}
