/*
 * Holds a quiz's title, description, done flag and Question list, with timestamps kept as plain
 * strings.
 */
package com.welbelio.zabano.data.remote.dto.responses

data class Quiz(
    val created_at: String,
    val description: String,
    val id: Int,
    val is_done: Boolean,
    val movie: Int,
    val questions: List<Question>,
    val title: String,
    val updated_at: String,
    val user: Int
)
