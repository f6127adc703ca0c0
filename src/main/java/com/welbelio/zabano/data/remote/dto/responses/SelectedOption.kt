/*
 * Holds an option's id with its text; data-class equality compares both.
 */
package com.welbelio.zabano.data.remote.dto.responses

data class SelectedOption(
    val id: Int,
    val text: String
)
