/*
 * Records one answered question with its id, text, the chosen and correct options, and a
 * correctness flag.
 */
package com.welbelio.zabano.data.remote.dto.requests

data class Question(
    val correct_option: Int,
    val id: Int,
    val is_correct: Boolean,
    val selected_option: Int,
    val text: String
)
