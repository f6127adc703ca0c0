/*
 * Callback that passes its string unchanged to the view model as the episode search query.
 */
package com.welbelio.zabano.presentation.flashcard_review

internal class SetEpisodeSearchQuery(
    private val vm: FlashcardReviewViewModel,
) : (String) -> Unit {
    override fun invoke(it: String) = vm.setEpisodeSearchQuery(it)
}
