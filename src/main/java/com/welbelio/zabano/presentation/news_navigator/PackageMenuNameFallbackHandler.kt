/*
 * String callback that forwards each menu name to menuNavigation; PackageScreenRoute uses it when
 * no movie is found.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController

class PackageMenuNameFallbackHandler(
    private val navController: NavHostController,
) : (String) -> Unit {
    override fun invoke(name: String) {
        menuNavigation(navController, name)
    }
}
