/*
 * Adapts the nav controller into a (Boolean) -> Unit callback that passes the flag unchanged to
 * navigateToFlashCards.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController

class FlashCardsHandler(
    private val navController: NavHostController,
) : (Boolean) -> Unit {
    override fun invoke(isLogin: Boolean) {
        navController.navigateToFlashCards(isLogin)
    }
}
