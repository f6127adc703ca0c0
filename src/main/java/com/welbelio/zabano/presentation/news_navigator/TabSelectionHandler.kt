/*
 * Maps a tab index to a route and passes that route to navigateToTab.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController
import com.welbelio.zabano.presentation.navgraph.Route

class TabSelectionHandler(
    private val navController: NavHostController,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // Indexes 0 to 3 select profile, review practice, course and home; any other index, such
        // as -1 or 4, is ignored.
        when (index) {
            0 -> navigateToTab(navController, Route.ProfileWebview.route)
            1 -> navigateToTab(navController, Route.ReviewPractice.route)
            2 -> navigateToTab(navController, Route.CourseScreen.route)
            3 -> navigateToTab(navController, Route.HomeScreen.route)
        }
    }
}
