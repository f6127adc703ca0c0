/*
 * Function object for the learning units screen that pushes the package route onto the shared
 * NavHostController's back stack.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController

import com.welbelio.zabano.presentation.navgraph.Route

class LearningUnitsOnPackage(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(Route.PackageScreen.route)
    }
}
