/*
 * Pairs an answer option's integer id with its text.
 */
package com.welbelio.zabano.data.remote.dto.responses

data class CorrectOption(
    val id: Int,
    val text: String
)
