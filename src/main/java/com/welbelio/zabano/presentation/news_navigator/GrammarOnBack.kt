package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController

/**
 * Back action for the grammar screen that pops one back stack entry.
 */
internal class GrammarOnBack(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
