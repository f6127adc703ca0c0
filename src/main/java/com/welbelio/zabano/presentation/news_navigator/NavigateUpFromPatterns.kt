/*
 * Serves as the patterns screen's back action, navigating up one level on the stored controller.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController

class NavigateUpFromPatterns(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
