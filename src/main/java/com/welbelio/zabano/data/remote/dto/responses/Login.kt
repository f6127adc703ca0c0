/*
 * Login reply with the phone, a next_step string and a nullable is_onboard flag.
 */
package com.welbelio.zabano.data.remote.dto.responses

data class Login(
    val phone: String,
    val next_step: String,
    val is_onboard: Boolean?
)
