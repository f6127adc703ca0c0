/*
 * String callback that forwards each menu name, with the controller, to the shared menuNavigation
 * function.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController

class ReviewMenuNameHandler(
    private val navController: NavHostController,
) : (String) -> Unit {
    override fun invoke(name: String) {
        menuNavigation(navController, name)
    }
}
