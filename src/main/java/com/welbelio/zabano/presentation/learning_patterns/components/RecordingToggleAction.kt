package com.welbelio.zabano.presentation.learning_patterns.components

import android.content.Context
import com.welbelio.zabano.presentation.learning_patterns.RepeatAndCompareViewModel

/**
 * State is captured at construction, so a new instance is needed whenever isCurrentlyRecording
 * changes.
 */
internal class RecordingToggleAction(
    private val isCurrentlyRecording: Boolean,
    private val viewModel: RepeatAndCompareViewModel,
    private val context: Context,
    private val sentenceText: String,
    private val patternId: Int
) : () -> Unit {
    /**
     * Starting needs the sentence text and pattern id; stopping needs neither.
     */
    override fun invoke() {
        if (isCurrentlyRecording) viewModel.stopRecording()
        else viewModel.startRecording(context, sentenceText, patternId)
    }
}
