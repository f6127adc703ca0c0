/*
 * Adapts the nav controller into an (Int) -> Unit callback that opens a chat by index.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController

class ChatNavigationHandler(
    private val navController: NavHostController,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        navController.navigateToChat(index)
    }
}
