/*
 * Back callback for the category lessons screen; it pops one level off the shared controller's
 * back stack.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController

class CategoryLessonsNavigateUp(
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        navController.navigateUp()
    }
}
