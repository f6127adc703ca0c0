package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController

/**
 * Back action for the chat screen that pops one back stack entry.
 */
internal class ChatViewBack(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
