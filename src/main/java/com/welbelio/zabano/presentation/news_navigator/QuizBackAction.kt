/*
 * No-argument back callback for the quiz that moves one level up with navigateUp.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController

class QuizBackAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
