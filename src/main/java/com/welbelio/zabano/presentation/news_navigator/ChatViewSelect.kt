package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController
import com.welbelio.zabano.domain.interfaces.Movie

/**
 * Opens the detail screen of the movie the chat belongs to.
 */
internal class ChatViewSelect(private val navController: NavHostController) : (Movie) -> Unit {
    override fun invoke(movie: Movie) {
        navController.navigateToDetail(movie)
    }
}
