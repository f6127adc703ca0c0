/*
 * Holds one flashcard record: its text and translation, a word with its own translation, a clip's
 * start and end times in a movie file, and review counters.
 */
package com.welbelio.zabano.data.remote.dto.responses

data class Flashcard(
    val base_language_id: Int,
    val base_movie_file: String,
    val created_at: String,
    val file: String,
    val grammatical_json: String,
    val id: Int,
    val is_learned: Boolean,
    val last_seen_at: String,
    val movie_detail: MovieDetail,
    val target_language_id: Int,
    val text: String,
    val time_end: Double,
    val time_start: Double,
    val times_seen: Int,
    val translation: String,
    val type: String,
    val updated_at: String,
    val user: Int,
    val word: String,
    val word_translation: String
)
