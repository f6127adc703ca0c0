/*
 * Sends the Exit route to the held menuNavigation callback whenever invoked.
 */
package com.welbelio.zabano.presentation.common.Layouts

import com.welbelio.zabano.presentation.navgraph.Route

internal class NavigateToExit(val menuNavigation: (route: String) -> Unit) : () -> Unit {
    override operator fun invoke() = menuNavigation(Route.Exit.route)
}
