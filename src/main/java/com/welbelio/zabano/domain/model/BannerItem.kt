/*
 * Immutable record of one banner entry, with only accent nullable.
 */
package com.welbelio.zabano.domain.model

/**
 * Equality covers all sixteen fields, and the created_at, updated_at and publish_date timestamps
 * are kept as unparsed strings.
 */
data class BannerItem(
    val banner_image: String,
    val content_type: String,
    val created_at: String,
    val description: String,
    val difficulty: Int,
    val difficulty_name: String,
    val id: Int,
    val image: String,
    val language: Int,
    val preview_image: String,
    val publish_date: String,
    val slug: String,
    val title: String,
    val accent: Int?,
    val updated_at: String,
    val is_locked: Boolean
)
