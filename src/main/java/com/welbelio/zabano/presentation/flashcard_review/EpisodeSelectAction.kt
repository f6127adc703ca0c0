/*
 * Builds a click callback that reports the chosen episode, then closes the menu by passing false.
 */
package com.welbelio.zabano.presentation.flashcard_review

import com.welbelio.zabano.domain.model.FlashcardsEpisode

internal fun EpisodeSelectAction(onEpisodeSelect: (FlashcardsEpisode) -> Unit, episode: FlashcardsEpisode, onExpandedChange: (Boolean) -> Unit) =
    {
        onEpisodeSelect(episode);
        onExpandedChange(false)
    }
