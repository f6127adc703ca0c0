/*
 * Callback that sends the fixed rating string "1" to the given handler.
 */
package com.welbelio.zabano.presentation.flashcard_review

internal class SubmitRatingOne(
    private val onSubmit: (String) -> Unit,
) : () -> Unit {
    override fun invoke() = onSubmit("1")
}
