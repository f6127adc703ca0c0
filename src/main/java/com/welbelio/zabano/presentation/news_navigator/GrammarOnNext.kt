package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController

/**
 * Moves on from the grammar screen to the route it names, through the shared menu routing.
 */
internal class GrammarOnNext(private val navController: NavHostController) : (String) -> Unit {
    override fun invoke(route: String) {
        menuNavigation(navController, route)
    }
}
