/*
 * Carries a success flag together with a file URL that may be null.
 */
package com.welbelio.zabano.domain.model

data class TtsResponse(
    val success: Boolean,
    val file_url: String?
)
