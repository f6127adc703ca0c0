/*
 * General menu callback: invoke passes the given string unchanged as rubricId to menuNavigation
 * with the held controller.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController

internal class MenuNavigationLambda(
    private val navController: NavHostController
): Function1<String, Unit> {
    override operator fun invoke(name: String) {
        menuNavigation(
            navController = navController,
            rubricId = name
        )
    }
}
