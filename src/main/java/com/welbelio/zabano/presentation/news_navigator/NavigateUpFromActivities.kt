/*
 * A callback with no arguments that navigates up one level on the controller it was built with.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController

class NavigateUpFromActivities(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
