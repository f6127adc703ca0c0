/*
 * Holds one clip's file, image, sentence, translation and movie and episode ids.
 */
package com.welbelio.zabano.domain.model

/**
 * As a data class, equality compares every field, including the nested SubtitleItem.
 */
data class Clip(
    val id: Int,
    val cefr_level: String,
    val end_time: Double,
    val file: String,
    val image: String,
    val movie_id: Int,
    val movie_name: String,
    val episode_id: Int,
    val sentence: String,
    val start_time: Double,
    val translate: String,
    val base_movie: String,
    val json: SubtitleItem
)
