/*
 * Holds one flashcard: its text, word and translations, start and end times, review progress and
 * movie or episode details. Reading grammatical_json_2 parses grammatical_json into a SubtitleItem
 * with a new Gson each time.
 */
package com.welbelio.zabano.domain.model

import com.google.gson.Gson

/**
 * Only is_learned and times_seen are var, so they can change in place. The last seven fields
 * default to null, so callers may leave them out.
 */
data class FlashCard (

    val base_language_id:Int,
    val base_movie_file:String,
    val created_at:String,
    val file:String,
    val grammatical_json:String,
    val id: Int,
    var is_learned:Boolean,
    val last_seen_at:String,
    val movie_detail: MovieDetail,
    val target_language_id:Int,
    val text:String,
    val time_end:Double,
    val time_start:Double,
    var times_seen:Int,
    val translation:String?,
    val type:String,
    val updated_at:String,
    val word:String,
    val word_translation:String?,
    val word_rel: Int?,
    val sentence_rel: Int?,
    val episode: Int?,
    val word_rel_foreign: String? = null,
    val episode_detail: EpisodeDetail? = null,
    val leitner_box: Int? = null,
    val success_streak: Int? = null,
    val fail_count: Int? = null,
    val last_reviewed_at: String? = null,
    val review_status: String? = null,
) {
    // Parses the stored grammatical JSON into a subtitle item
    val grammatical_json_2
        get() = Gson().fromJson(grammatical_json, SubtitleItem::class.java)
}
