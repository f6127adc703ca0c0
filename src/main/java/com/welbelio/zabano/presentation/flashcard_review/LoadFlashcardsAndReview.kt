/*
 * Callback that loads flashcards without arguments, then switches the view into Review mode.
 */
package com.welbelio.zabano.presentation.flashcard_review

internal class LoadFlashcardsAndReview(
    private val vm: FlashcardReviewViewModel,
) : () -> Unit {
    override fun invoke() {
        vm.loadFlashcards()
        vm.setMode(ViewMode.Review)
    }
}
