/*
 * Pairs a status string with a url string, both required and non-null.
 */
package com.welbelio.zabano.data.remote.dto.responses

data class StartPayment(
    val status: String,
    val url: String,
)
