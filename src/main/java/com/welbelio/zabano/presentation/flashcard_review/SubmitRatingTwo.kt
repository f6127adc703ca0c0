/*
 * Callback that sends the fixed rating string "2" to the given handler.
 */
package com.welbelio.zabano.presentation.flashcard_review

internal class SubmitRatingTwo(
    private val onSubmit: (String) -> Unit,
) : () -> Unit {
    override fun invoke() = onSubmit("2")
}
