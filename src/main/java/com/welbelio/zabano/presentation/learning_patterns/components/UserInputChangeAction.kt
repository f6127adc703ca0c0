/*
 * Stores each edit of the text field into the shared input state, which the submit and reset
 * actions later read or clear.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import androidx.compose.runtime.MutableState

/**
 * Handles user input text change action.
 */
internal class UserInputChangeAction(
    private val userInputState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(input: String) {
        userInputState.value = input
    }
}
