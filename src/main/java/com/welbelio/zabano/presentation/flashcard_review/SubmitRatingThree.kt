/*
 * Callback that sends the fixed rating string "3" to the given handler.
 */
package com.welbelio.zabano.presentation.flashcard_review

internal class SubmitRatingThree(
    private val onSubmit: (String) -> Unit,
) : () -> Unit {
    override fun invoke() = onSubmit("3")
}
