/*
 * Turns a menu item name into navigation by forwarding it, with the controller, to menuNavigation.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController

class MenuNavigationAction(private val navController: NavHostController) : (String) -> Unit {
    override fun invoke(name: String) {
        menuNavigation(navController, name)
    }
}
