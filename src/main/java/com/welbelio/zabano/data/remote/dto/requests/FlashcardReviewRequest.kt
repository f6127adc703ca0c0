/*
 * Wraps a single review quality value, which is held as a free-form string.
 */
package com.welbelio.zabano.data.remote.dto.requests

data class FlashcardReviewRequest(
    val review_quality: String
)
