/*
 * A callback with no arguments that pushes the course screen route onto the given controller's
 * back stack.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController
import com.welbelio.zabano.presentation.navgraph.Route

class NavigateToCourse(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(Route.CourseScreen.route)
    }
}
