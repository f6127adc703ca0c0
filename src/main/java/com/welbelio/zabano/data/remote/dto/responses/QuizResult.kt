/*
 * Groups a QuizX with the list of QuestionX answers that belong to it.
 */
package com.welbelio.zabano.data.remote.dto.responses

data class QuizResult(
    val questions: List<QuestionX>,
    val quiz: QuizX
)
