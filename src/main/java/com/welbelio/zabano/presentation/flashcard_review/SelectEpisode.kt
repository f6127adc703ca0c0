/*
 * Callback that hands the chosen episode straight to the view model's selectEpisode.
 */
package com.welbelio.zabano.presentation.flashcard_review

import com.welbelio.zabano.domain.model.FlashcardsEpisode

internal class SelectEpisode(
    private val vm: FlashcardReviewViewModel,
) : (FlashcardsEpisode) -> Unit {
    override fun invoke(episode: FlashcardsEpisode) = vm.selectEpisode(episode)
}
