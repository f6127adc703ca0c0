/*
 * Pairs a list of QuestionXX items with the single QuizXX they belong to.
 */
package com.welbelio.zabano.data.remote.dto.responses

data class QuizResultX(
    val questions: List<QuestionXX>,
    val quiz: QuizXX
)
