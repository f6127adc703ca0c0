/*
 * From the video player, pops everything above the latest learning-activities entry, keeping that
 * entry and discarding popped state. If the route is absent, nothing is popped.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController
import com.welbelio.zabano.presentation.navgraph.Route

class PopToLearningActivitiesFromVideo(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack(route = Route.LearningActivities.route, inclusive = false, saveState = false)
    }
}
