/*
 * Supplies a floating action button with a plus icon as a composable lambda that takes a RowScope.
 * A tap calls startConversation on the view model and hands it the navigation callback, so any
 * navigation goes through the view model.
 */
package com.welbelio.zabano.presentation.learning_plan

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal class ConversationStartAction(
    private val viewModel: LearningPlanViewModel,
    private val navigateToChat: (Int) -> Unit
) : (@Composable (RowScope) -> Unit) {

    @Composable
    override fun invoke(scope: RowScope) {
        FloatingActionButton(
            onClick = { viewModel.startConversation(navigateToChat) },
            content = { Icon(imageVector = Icons.Default.Add, contentDescription = null) }
        )
    }
}
