/*
 * Bundles a list of answered Question entries with a quiz identifier held as a string.
 */
package com.welbelio.zabano.data.remote.dto.requests

data class QuizResult(
    val questions: List<Question>,
    val quiz: String
)
