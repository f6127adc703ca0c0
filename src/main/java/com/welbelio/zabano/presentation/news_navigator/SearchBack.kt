/*
 * Back callback for the search screen that calls navigateUp on the held controller.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController

internal class SearchBack(private val navController: NavHostController) : Function0<Unit> {
    override fun invoke() {
        navController.navigateUp()
    }
}
