/*
 * Holds one question with its text, options, flashcard, owner id, movie id and string timestamps.
 */
package com.welbelio.zabano.data.remote.dto.responses

data class Question(
    val created_at: String,
    val flashcard: Flashcard,
    val id: Int,
    val movie: Int,
    val options: List<Option>,
    val text: String,
    val updated_at: String,
    val user: Int
)
