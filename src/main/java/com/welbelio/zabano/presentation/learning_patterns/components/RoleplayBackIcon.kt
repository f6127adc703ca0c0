/*
 * Draws the back-arrow icon for the roleplay controls and dims it when the dialogue is at its
 * first entry. The tint comes from the uiState captured at construction.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welbelio.zabano.presentation.learning_patterns.RoleplayUiState

internal class RoleplayBackIcon(
    private val uiState: RoleplayUiState
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Index 0 is the first dialogue. Any higher index means there is an earlier entry, so the
        // icon keeps full colour.
        val tint = if (uiState.currentDialogueIndex > 0) {
            MaterialTheme.colorScheme.onSurfaceVariant
        } else {
            // At index 0 the same colour is used at 30% opacity to show that back is unavailable.
            // The icon is still drawn.
            MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.3f)
        }

        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = "\u0642\u0628\u0644\u06cc",
            modifier = Modifier.size(20.dp),
            tint = tint
        )
    }
}
