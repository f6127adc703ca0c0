/*
 * Builds a flashcard JSON for the logged-in user, adds it to the fake server's store and returns
 * it. The returned object is the one in the list, so changes the server makes to it in place can
 * be read back from it.
 */
package com.welbelio.zabano.review

import com.google.gson.JsonObject
import com.welbelio.zabano.TestApp
import com.welbelio.zabano.stubs.jsonOf
import java.time.Instant

/**
 * Puts a flashcard of the logged-in user into the server's list, in the app's FlashCard shape, as
 * the player's "add to flashcards" would have; [episode] is one of the films seed's (11, 12, 21, 31).
 */
fun TestApp.card(
    id: Int,
    word: String,
    box: Int = 1,
    reviewedAt: Instant? = null,
    episode: Int = 11,
    learned: Boolean = false,
): JsonObject {
    // The film comes from the tens digit, so 11 and 12 are The Station and 31 is Morning Words. An
    // episode below 10 or above 39 finds no film and throws.
    val film = mapOf(1 to "The Station", 2 to "Harbour Lights", 3 to "Morning Words").entries.first { it.key == episode / 10 }.toPair()
    // Episode 31 is named Story 1, and the others take the units digit, so 12 becomes Episode 2.
    val episodeName = if (episode == 31) "Story 1" else "Episode ${episode % 10}"
    val card = jsonOf(
        "base_language_id" to 2, "base_movie_file" to "media/episode-$episode.mp4", "created_at" to "2026-12-01T10:00:00Z",
        "file" to server.baseUrl.replace("/api/", "/media/episode-$episode.mp4"), "grammatical_json" to "",
        "id" to id, "is_learned" to learned, "last_seen_at" to "2026-12-01T10:00:00Z",
        "movie_detail" to jsonOf("description" to "", "difficulty" to 1, "id" to film.first, "image" to "", "title" to film.second),
        "target_language_id" to 1, "text" to "The $word is here.", "time_end" to 2.5, "time_start" to 0.0, "times_seen" to 0,
        "translation" to "ترجمه", "type" to "word", "updated_at" to "2026-12-01T10:00:00Z", "word" to word,
        "word_translation" to "معنی $word", "word_rel" to null, "sentence_rel" to null, "episode" to episode,
        "episode_detail" to jsonOf("difficulty_summary" to null, "duration" to 120, "id" to episode, "name" to episodeName),
        "leitner_box" to box, "success_streak" to 0, "fail_count" to 0, "last_reviewed_at" to reviewedAt?.toString(),
        "review_status" to if (reviewedAt == null) "new" else "learning", "user_id" to user!!.id,
    )
    // Locking on the store keeps this add from running alongside other code that locks it.
    synchronized(server.store) { server.store.flashcards += card }
    return card
}
