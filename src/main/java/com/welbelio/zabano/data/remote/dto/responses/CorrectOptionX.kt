/*
 * Same shape as CorrectOption, an integer id and text, but a separate type.
 */
package com.welbelio.zabano.data.remote.dto.responses

data class CorrectOptionX(
    val id: Int,
    val text: String
)
