/*
 * Menu-item callback for the word learning list: each selected item name goes, with the
 * controller, to menuNavigation.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController

class WordLearningMenuNavigation(
    private val navController: NavHostController
) : Function1<String, Unit> {
    override fun invoke(name: String) {
        menuNavigation(navController, name)
    }
}
