/*
 * Pairs a user's sentence with its corrected form and a note; any of the three may be null.
 */
package com.welbelio.zabano.domain.model

data class ExampleCorrection(
    val user_sentence: String?,
    val correct_sentence: String?,
    val note: String?
)
