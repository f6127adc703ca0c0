/*
 * Has the same fields as QuestionX, but uses CorrectOptionX and SelectedOptionX for the option
 * types.
 */
package com.welbelio.zabano.data.remote.dto.responses

data class QuestionXX(
    val correct_option: CorrectOptionX,
    val id: Int,
    val is_correct: Boolean,
    val selected_option: SelectedOptionX,
    val text: String
)
