/*
 * Composable destination that shows the chat view for a conversation id handed over through the
 * previous back stack entry's saved state.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.welbelio.zabano.presentation.learning_plan.Chat.ChatView

internal class ChatViewDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // If there is no previous entry or no Int under conversation_id, it returns early and the
        // chat view is never composed.
        val id = navController.previousBackStackEntry
            ?.savedStateHandle
            ?.get<Int>("conversation_id") ?: return
        ChatView(id, chatViewSelect =  ChatViewSelect(navController),chatViewBack = ChatViewBack(navController))
    }
}
