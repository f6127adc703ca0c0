/*
 * Back action for the movie detail screen, delegating to the controller's navigateUp.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController

class MovieDetailOnBack(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
