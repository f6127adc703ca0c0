/*
 * Back callback: invoke calls navigateUp on the held controller and drops its Boolean result.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController

internal class NavigateUpLambda(
    private val navController: NavHostController
): Function0<Unit> {
    override operator fun invoke() {
        navController.navigateUp()
    }
}
