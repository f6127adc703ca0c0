/*
 * Serves as the video player screen's back action and calls navigateUp on the stored controller.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController

class NavigateUpFromVideo(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
