/*
 * Wraps a message with a quiz that may be null, so callers must check quiz before using it.
 */
package com.welbelio.zabano.data.remote.dto.responses

data class QuizResponse(
    val message: String,
    val quiz: Quiz?
)
