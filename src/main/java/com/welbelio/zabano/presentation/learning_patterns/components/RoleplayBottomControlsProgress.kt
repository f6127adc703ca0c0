/*
 * Gives roleplay progress as (currentDialogueIndex + 1) / allPatterns.size. For example, index 2
 * of 5 patterns gives 0.6.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import com.welbelio.zabano.presentation.learning_patterns.RoleplayUiState

internal class RoleplayBottomControlsProgress(
    private val uiState: RoleplayUiState
) : () -> Float {

    override fun invoke(): Float {
        // An empty pattern list returns 0 instead of dividing by zero.
        return if (uiState.allPatterns.isEmpty()) 0f
        else (uiState.currentDialogueIndex + 1).toFloat() / uiState.allPatterns.size
    }
}
