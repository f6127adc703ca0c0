/*
 * Closes the dialog and empties the typed text; both values live in MutableState owned by the
 * caller, so these writes trigger recomposition.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import androidx.compose.runtime.MutableState

/**
 * Handles reset input action.
 */
internal class ResetInputAction(
    private val showDialogState: MutableState<Boolean>,
    private val userInputState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        showDialogState.value = false
        userInputState.value = ""
    }
}
