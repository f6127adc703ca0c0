/*
 * Immutable record of one quiz response: a word, a translation and whether it was correct.
 */
package com.welbelio.zabano.presentation.Player.state

data class QuizAnswer(
    val word: String,
    val translate: String,
    val is_correct: Boolean,
)
