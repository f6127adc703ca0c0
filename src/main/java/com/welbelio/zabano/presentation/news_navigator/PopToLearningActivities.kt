/*
 * Pops every entry above the latest learning-activities route while keeping that entry itself.
 * Popped state is discarded, and if the route is absent, nothing is popped.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController
import com.welbelio.zabano.presentation.navgraph.Route

class PopToLearningActivities(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack(route = Route.LearningActivities.route, inclusive = false, saveState = false)
    }
}
