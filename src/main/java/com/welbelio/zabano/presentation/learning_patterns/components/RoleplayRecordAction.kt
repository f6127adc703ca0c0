/*
 * Click handler for the record button. It stops recording when uiState shows one in progress,
 * otherwise it starts one for the current user dialogue.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import android.content.Context

import com.welbelio.zabano.domain.model.LearningPattern
import com.welbelio.zabano.presentation.learning_patterns.RoleplayUiState
import com.welbelio.zabano.presentation.learning_patterns.RoleplayViewModel

internal class RoleplayRecordAction(
    private val uiState: RoleplayUiState,
    private val viewModel: RoleplayViewModel,
    private val context: Context,
    private val currentUserDialogue: LearningPattern
) : () -> Unit {

    override fun invoke() {
        // The choice uses the uiState captured when this handler was built.
        if (uiState.isRecording) {
            viewModel.stopRecording()
        } else {
            // A null dialogue text becomes an empty target string, so startRecording always
            // receives a non-null value.
            val targetText = currentUserDialogue.content.text ?: ""
            viewModel.startRecording(
                context,
                targetText,
                currentUserDialogue.id
            )
        }
    }
}
