/*
 * Holds phone and otp_code as non-null strings, the same pair SetPassword carries without
 * password.
 */
package com.welbelio.zabano.data.remote.dto.requests

data class Verify(
    val phone: String,
    val otp_code: String,
)
