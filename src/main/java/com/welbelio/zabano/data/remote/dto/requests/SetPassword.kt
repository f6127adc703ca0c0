/*
 * Groups phone, otp_code and password as non-null strings, so none of the three may be omitted.
 */
package com.welbelio.zabano.data.remote.dto.requests

data class SetPassword (
    val phone: String,
    val otp_code: String,
    val password: String,
)
