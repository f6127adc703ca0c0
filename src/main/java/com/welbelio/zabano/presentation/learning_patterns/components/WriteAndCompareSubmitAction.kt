/*
 * Sends the typed text and the sentence's accepted answers to the view model under the given key,
 * then closes the dialog.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import androidx.compose.runtime.MutableState

import com.welbelio.zabano.domain.model.WriteSentence
import com.welbelio.zabano.presentation.learning_patterns.WriteAndCompareViewModel

/**
 * Handles submit action for write and compare.
 */
internal class WriteAndCompareSubmitAction(
    private val viewModel: WriteAndCompareViewModel,
    private val sentenceKey: String,
    private val sentence: WriteSentence,
    private val userInputState: MutableState<String>,
    private val showDialogState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewModel.submitAnswer(
            sentenceKey,
            userInputState.value,
            sentence.answers
        )
        // The dialog closes only after the input has been read and submitted; the typed text
        // itself is left in place.
        showDialogState.value = false
    }
}
