/*
 * Captures one Movie at construction and opens that movie's detail screen on every call, whatever
 * happens after construction.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController
import com.welbelio.zabano.domain.interfaces.Movie

class MovieDetailAction(
    private val navController: NavHostController,
    private val movie: Movie,
) : () -> Unit {
    override fun invoke() {
        navController.navigateToDetail(movie)
    }
}
