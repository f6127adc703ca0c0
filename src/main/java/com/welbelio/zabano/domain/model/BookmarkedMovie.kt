/*
 * Immutable record of one bookmarked movie, with no nullable fields.
 */
package com.welbelio.zabano.domain.model

/**
 * duration is typed Any, so readers must check its runtime type, and accent is a String here.
 */
data class BookmarkedMovie(
    val accent: String,
    val content_type: String,
    val description: String,
    val difficulty: Int,
    val duration: Any,
    val id: Int,
    val image: String,
    val is_locked: Boolean,
    val language: Int,
    val slug: String,
    val title: String,
    val title_en: String
)
