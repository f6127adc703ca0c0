package com.welbelio.zabano.presentation.learning_patterns.components

import android.content.Context
import com.welbelio.zabano.presentation.learning_patterns.RoleplayViewModel

/**
 * The recording flag is fixed at construction, so a new instance is needed whenever recording
 * starts or stops, or the toggle acts on stale state.
 */
class RecordingToggleAction(
    private val isCurrentlyRecording: Boolean,
    private val viewModel: RoleplayViewModel,
    private val context: Context,
    private val sentenceText: String,
    private val patternId: Int
): () -> Unit {

    override fun invoke() {
        if (isCurrentlyRecording) {
            viewModel.stopRecording()
        } else {
            viewModel.startRecording(context, sentenceText, patternId)
        }
    }
}
