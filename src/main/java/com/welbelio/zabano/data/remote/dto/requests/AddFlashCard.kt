/*
 * Request body for adding a flash card from a movie episode's text span, its translations and
 * timing, with nullable word, sentence and type fields.
 */
package com.welbelio.zabano.data.remote.dto.requests

data class AddFlashCard(
    val base_movie_file: String,
    val grammatical_json: String,
    val movie: String,
    val word_rel: Int?,
    val word_rel_id: Int?,
    val episode: Int,
    val text: String,
    val time_end: Double,
    val time_start: Double,
    val translation: String,
    val word: String,
    val word_translation: String?,
    val sentence_rel: Int?,
    val type: String?,
)
