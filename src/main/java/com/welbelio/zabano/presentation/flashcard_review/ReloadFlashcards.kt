/*
 * Callback that reloads flashcards through the view model, passing no arguments.
 */
package com.welbelio.zabano.presentation.flashcard_review

internal class ReloadFlashcards(
    private val vm: FlashcardReviewViewModel,
) : () -> Unit {
    override fun invoke() = vm.loadFlashcards()
}
