package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController

/**
 * Back action for the bookmark list that pops one back stack entry.
 */
internal class BookmarkBackAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
