/*
 * Callback that switches the view model into BoxSelect mode.
 */
package com.welbelio.zabano.presentation.flashcard_review

internal class EnterBoxSelectMode(
    private val vm: FlashcardReviewViewModel,
) : () -> Unit {
    override fun invoke() = vm.setMode(ViewMode.BoxSelect)
}
