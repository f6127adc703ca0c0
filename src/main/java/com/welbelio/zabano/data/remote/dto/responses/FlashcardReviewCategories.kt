/*
 * Three counts that split review flashcards into learned, review-again and new groups.
 */
package com.welbelio.zabano.data.remote.dto.responses

data class FlashcardReviewCategories(
    val already_learned: Int,
    val review_again: Int,
    val new_flashcards: Int
)
