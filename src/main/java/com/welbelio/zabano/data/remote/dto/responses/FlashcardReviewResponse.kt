/*
 * Review cards use the domain FlashCard type, not this package's Flashcard, and come with meta.
 */
package com.welbelio.zabano.data.remote.dto.responses

import com.welbelio.zabano.domain.model.FlashCard

data class FlashcardReviewResponse(
    val results: List<FlashCard>,
    val meta: FlashcardReviewMeta
)
