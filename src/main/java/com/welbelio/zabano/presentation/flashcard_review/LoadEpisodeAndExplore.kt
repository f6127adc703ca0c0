/*
 * Callback that loads flashcards for the given index, then switches the view to Explore mode.
 */
package com.welbelio.zabano.presentation.flashcard_review

internal class LoadEpisodeAndExplore(
    private val vm: FlashcardReviewViewModel,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        vm.loadFlashcards(index)
        vm.setMode(ViewMode.Explore)
    }
}
