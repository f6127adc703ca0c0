/*
 * Pairs one answered question's text with its correct option, selected option and an is_correct
 * flag.
 */
package com.welbelio.zabano.data.remote.dto.responses

data class QuestionX(
    val correct_option: CorrectOption,
    val id: Int,
    val is_correct: Boolean,
    val selected_option: SelectedOption,
    val text: String
)
