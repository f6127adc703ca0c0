/*
 * Has the same shape as SelectedOption, yet the compiler treats it as a distinct type.
 */
package com.welbelio.zabano.data.remote.dto.responses

data class SelectedOptionX(
    val id: Int,
    val text: String
)
