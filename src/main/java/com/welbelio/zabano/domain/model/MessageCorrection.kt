/*
 * Pairs an original text with its corrected form and an explanation of the change.
 */
package com.welbelio.zabano.domain.model

data class MessageCorrection(
    val original: String,
    val corrected: String,
    val explanation: String
)
