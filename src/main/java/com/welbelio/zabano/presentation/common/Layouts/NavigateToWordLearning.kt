/*
 * Sends the WordLearning route to the held menuNavigation callback whenever an instance is
 * invoked.
 */
package com.welbelio.zabano.presentation.common.Layouts

import com.welbelio.zabano.presentation.navgraph.Route

internal class NavigateToWordLearning(val menuNavigation: (route: String) -> Unit) : () -> Unit {
    override operator fun invoke() = menuNavigation(Route.WordLearning.route)
}
