/*
 * Immutable choice pairing an id and text with a boolean is_answer flag.
 */
package com.welbelio.zabano.data.remote.dto.responses

data class Option(
    val id: Int,
    val is_answer: Boolean,
    val text: String
)
