/*
 * No-argument callback that moves one level up the controller's navigation hierarchy when invoked.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController

class NavigateUpAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
