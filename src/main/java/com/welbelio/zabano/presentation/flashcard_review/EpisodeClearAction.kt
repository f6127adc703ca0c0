/*
 * Callback object that clears the chosen episode by passing null to onEpisodeSelect.
 */
package com.welbelio.zabano.presentation.flashcard_review

import com.welbelio.zabano.domain.model.FlashcardsEpisode

/**
 * Clears the selected episode.
 */
internal class EpisodeClearAction(
    private val onEpisodeSelect: (FlashcardsEpisode?) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEpisodeSelect(null)
    }
}
