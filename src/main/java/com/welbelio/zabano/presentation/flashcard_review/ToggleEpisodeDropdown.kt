/*
 * Callback that passes the given expanded flag straight to vm.toggleEpisodeDropdown.
 */
package com.welbelio.zabano.presentation.flashcard_review

internal class ToggleEpisodeDropdown(
    private val vm: FlashcardReviewViewModel,
) : (Boolean) -> Unit {
    override fun invoke(expanded: Boolean) = vm.toggleEpisodeDropdown(expanded)
}
