/*
 * Carries flashcard episodes with a count and nullable next and previous strings.
 */
package com.welbelio.zabano.data.remote.dto.responses

import com.welbelio.zabano.domain.model.FlashcardsEpisode

data class GetFlashCardsEpisodes(
    val count: Int,
    val next: String?,
    val previous: String?,
    val results: List<FlashcardsEpisode>
)
