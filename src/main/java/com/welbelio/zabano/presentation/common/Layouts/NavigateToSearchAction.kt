/*
 * Invoking it hands the search route string to the supplied navigation callback.
 */
package com.welbelio.zabano.presentation.common.Layouts

import com.welbelio.zabano.presentation.navgraph.Route

class NavigateToSearchAction(private val menuNavigation: (String) -> Unit) {
    operator fun invoke() {
        menuNavigation(Route.Search.route)
    }
}
