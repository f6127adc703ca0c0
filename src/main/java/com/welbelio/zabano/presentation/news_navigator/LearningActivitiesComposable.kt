/*
 * Renders the learning-activities destination for one unit, reading the unit id from the back
 * stack entry's arguments. Selecting an item pushes the patterns destination with an activity id
 * and type, and back pops one entry.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.welbelio.zabano.presentation.learning_activities.LearningActivitiesScreen

class LearningActivitiesComposable(private val navController: NavHostController) {
    /**
     * A missing arguments bundle or unitId key yields an empty string, so the screen always gets a
     * non-null id and must handle an empty one.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Retrieve the unitId from backStackEntry's arguments
        val unitId = backStackEntry.arguments?.getString("unitId") ?: ""

        // Pass the unitId to the LearningActivitiesScreen
        LearningActivitiesScreen(
            unitId = unitId,
            onItemClick = NavigateToPatternsAction(navController),
            onBackPress = NavigateUpFromActivities(navController)
        )
    }
}
