/*
 * Takes no arguments: the Movie is fixed at construction and passed to
 * navigateToPaymentFromEpisodeDetail on every call.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController

import com.welbelio.zabano.domain.interfaces.Movie

class MovieDetailOnPayment(
    private val navController: NavHostController,
    private val movie: Movie
) : () -> Unit {
    override fun invoke() {
        navController.navigateToPaymentFromEpisodeDetail(movie)
    }
}
