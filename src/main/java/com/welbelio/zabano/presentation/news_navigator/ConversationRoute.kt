/*
 * Composable route entry that shows ConversationScreen with two callbacks built on the same
 * controller. The first opens a chat by index and the second goes back with navigateUp. The scope
 * and entry arguments are not read.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.welbelio.zabano.presentation.learning_plan.ConversationScreen

class ConversationRoute(
    private val navController: NavHostController,
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        ConversationScreen(
            ChatNavigationHandler(navController),
            NavigateUpAction(navController),
        )
    }
}
