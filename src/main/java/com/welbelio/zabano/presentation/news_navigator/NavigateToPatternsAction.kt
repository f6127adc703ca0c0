/*
 * A two-string callback that passes an activity id and a type, in that order, to the
 * navigateToPatterns controller extension.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController

class NavigateToPatternsAction(private val navController: NavHostController) : (String, String) -> Unit {
    override fun invoke(activityId: String, type: String) {
        navController.navigateToPatterns(activityId, type)
    }
}
