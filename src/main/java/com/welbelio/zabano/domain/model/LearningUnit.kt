/*
 * Immutable model of one learning unit, holding its level, descriptive text, media lists and
 * actors, separate finished and is_finished flags, a lock flag, and the order and order_by_level
 * integers.
 */
package com.welbelio.zabano.domain.model

data class LearningUnit(
    val id: Int,
    val unit_id: String,
    val title: String,
    val level_id:Int,
    val level_text: String,
    val grammar_description: String,
    val practical_use: String,
    val summary: String,
    val finished: Boolean,
    val words: Int,
    val accents: List<String>,
    val images: List<String>,
    val covers: List<String>,
    val actors: List<Actor>,
    val is_finished: Boolean,
    val is_locked: Boolean,
    val order: Int,
    val order_by_level: Int
)
