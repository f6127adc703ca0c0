/*
 * Takes an integer id from the detail screen and passes it to navigateToChat.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController

class MovieDetailOnChat(private val navController: NavHostController) : (Int) -> Unit {
    override fun invoke(id: Int) {
        navController.navigateToChat(id)
    }
}
