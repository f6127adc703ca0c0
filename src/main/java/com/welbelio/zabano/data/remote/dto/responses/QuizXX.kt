/*
 * Has the same fields as QuizX but is a separate type, so the two are not interchangeable.
 */
package com.welbelio.zabano.data.remote.dto.responses

data class QuizXX(
    val description: String,
    val id: Int,
    val title: String
)
