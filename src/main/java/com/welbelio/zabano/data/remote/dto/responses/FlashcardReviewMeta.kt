/*
 * Sums up a review batch: more-today flag, total due, category counts, Leitner box distribution.
 */
package com.welbelio.zabano.data.remote.dto.responses

data class FlashcardReviewMeta(
    val has_more_for_today: Boolean,
    val total_due: Int,
    val categories: FlashcardReviewCategories,
    val leitner_box_distribution: List<LeitnerBoxDistribution>
)
