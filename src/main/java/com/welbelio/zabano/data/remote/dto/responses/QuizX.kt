/*
 * Holds a quiz's id, title and description, all three non-null.
 */
package com.welbelio.zabano.data.remote.dto.responses

data class QuizX(
    val description: String,
    val id: Int,
    val title: String
)
