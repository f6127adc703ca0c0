/*
 * Bundles a QuizResultX with an integer score.
 */
package com.welbelio.zabano.data.remote.dto.responses

data class DataX(
    val quiz_result: QuizResultX,
    val score: Int
)
