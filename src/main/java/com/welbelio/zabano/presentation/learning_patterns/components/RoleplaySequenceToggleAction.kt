/*
 * Click handler for the play/pause button. It pauses the sequence when uiState shows it playing,
 * otherwise it resumes it.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import com.welbelio.zabano.presentation.learning_patterns.RoleplayUiState
import com.welbelio.zabano.presentation.learning_patterns.RoleplayViewModel

internal class RoleplaySequenceToggleAction(
    private val uiState: RoleplayUiState,
    private val viewModel: RoleplayViewModel
) : () -> Unit {

    override fun invoke() {
        // Reads isPlayingSequence from the uiState captured at construction, the same flag
        // RoleplayPlayPauseIcon uses to pick its icon.
        if (uiState.isPlayingSequence) {
            viewModel.pauseSequence()
        } else {
            viewModel.resumeSequence()
        }
    }
}
