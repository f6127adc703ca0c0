package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController
import com.welbelio.zabano.presentation.navgraph.Route

/**
 * Moves on from a finished grammar topic to the list of topics, through the shared menu routing.
 */
internal class GrammarOnNext(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        menuNavigation(navController, Route.GrammarList.route)
    }
}
