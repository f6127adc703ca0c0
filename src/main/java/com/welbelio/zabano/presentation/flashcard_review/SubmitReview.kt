/*
 * Callback that forwards an id and the q string unchanged to vm.submitReview.
 */
package com.welbelio.zabano.presentation.flashcard_review

internal class SubmitReview(
    private val vm: FlashcardReviewViewModel,
) : (String, String) -> Unit {
    override fun invoke(id: String, q: String) = vm.submitReview(id, q)
}
