/*
 * Draws the play/pause icon for the roleplay sequence at 24 dp in onPrimary, larger than the 20 dp
 * arrow and record icons. Both the vector and the content description switch on
 * uiState.isPlayingSequence.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welbelio.zabano.presentation.learning_patterns.RoleplayUiState

internal class RoleplayPlayPauseIcon(
    private val uiState: RoleplayUiState
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Icon(
            imageVector = if (uiState.isPlayingSequence) {
                Icons.Default.Pause
            } else {
                Icons.Default.PlayArrow
            },
            contentDescription = if (uiState.isPlayingSequence) {
                "\u062a\u0648\u0642\u0641"
            } else {
                "\u067e\u062e\u0634"
            },
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.onPrimary
        )
    }
}
