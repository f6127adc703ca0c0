/*
 * Back action for the learning units screen: instead of calling navigateUp, it hands the home
 * route to navigateToTab.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController

import com.welbelio.zabano.presentation.navgraph.Route

class LearningUnitsOnBack(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navigateToTab(navController, Route.HomeScreen.route)
    }
}
