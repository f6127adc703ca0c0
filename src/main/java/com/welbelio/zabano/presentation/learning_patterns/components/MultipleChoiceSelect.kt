/*
 * Acts as the click action for a multiple-choice answer. While the exercise is not completed, it
 * selects the answer's text and then launches a coroutine that submits after a short delay.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class MultipleChoiceSelect(
    private val isCompleted: Boolean,
    private val onAnswerSelected: (String) -> Unit,
    private val answer: AnswerDisplay,
    private val onSubmit: () -> Unit,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        // Once completed, clicks do nothing.
        if (!isCompleted) {
            onAnswerSelected(answer.text)
            scope.launch {
                // Submit runs 50 ms after selection, in the list's composition scope.
                delay(50)
                onSubmit()
            }
        }
    }
}
