/*
 * Up callback for the word learning list; it pops one level off the controller's back stack.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController

class WordLearningNavigateUp(
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        navController.navigateUp()
    }
}
