/*
 * Pairs an original message with its corrected form, an explanation and a type label.
 */
package com.welbelio.zabano.data.remote.dto.responses

data class MessageCorrectionResponse(
    val original: String,
    val corrected: String,
    val explanation: String,
    val type:String
)
