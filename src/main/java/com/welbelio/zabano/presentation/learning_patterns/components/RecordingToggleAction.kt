/*
 * Toggles recording for one sentence: when invoked, it either calls stopRecording or starts a
 * recording with the stored context, sentence text and pattern id. The two public constructors
 * turn either view model into the same pair of function references, so invoke does not depend on
 * which view model built it.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import android.content.Context
import com.welbelio.zabano.presentation.learning_patterns.RepeatAndCompareViewModel
import com.welbelio.zabano.presentation.learning_patterns.RoleplayViewModel

/**
 * State is captured at construction, so a new instance is needed whenever isCurrentlyRecording
 * changes, or the toggle acts on stale state.
 */
internal class RecordingToggleAction private constructor(
    private val isCurrentlyRecording: Boolean,
    private val startRecording: (Context, String, Int) -> Unit,
    private val stopRecording: () -> Unit,
    private val context: Context,
    private val sentenceText: String,
    private val patternId: Int
) : () -> Unit {
    constructor(
        isCurrentlyRecording: Boolean,
        viewModel: RepeatAndCompareViewModel,
        context: Context,
        sentenceText: String,
        patternId: Int
    ) : this(isCurrentlyRecording, viewModel::startRecording, viewModel::stopRecording, context, sentenceText, patternId)

    constructor(
        isCurrentlyRecording: Boolean,
        viewModel: RoleplayViewModel,
        context: Context,
        sentenceText: String,
        patternId: Int
    ) : this(isCurrentlyRecording, viewModel::startRecording, viewModel::stopRecording, context, sentenceText, patternId)

    /**
     * When isCurrentlyRecording is true, only stopRecording runs and the sentence data is ignored.
     * When it is false, startRecording receives all three stored values.
     */
    override fun invoke() {
        if (isCurrentlyRecording) stopRecording()
        else startRecording(context, sentenceText, patternId)
    }
}
