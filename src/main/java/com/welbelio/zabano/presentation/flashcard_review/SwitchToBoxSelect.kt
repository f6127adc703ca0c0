/*
 * Callback that switches the view model into BoxSelect mode, the same as EnterBoxSelectMode.
 */
package com.welbelio.zabano.presentation.flashcard_review

internal class SwitchToBoxSelect(
    private val vm: FlashcardReviewViewModel,
) : () -> Unit {
    override fun invoke() = vm.setMode(ViewMode.BoxSelect)
}
