/*
 * Receives a unit id and passes it unchanged to navigateToActivities on the held
 * NavHostController.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController

class LearningUnitsOnUnitClick(private val navController: NavHostController) : (String) -> Unit {
    override fun invoke(unitId: String) {
        navController.navigateToActivities(unitId)
    }
}
