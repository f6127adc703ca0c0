/*
 * Carries a phone number and the next_step value for password recovery.
 */
package com.welbelio.zabano.data.remote.dto.responses

data class ForgetPassword(
    val phone: String,
    val next_step: String,
)
