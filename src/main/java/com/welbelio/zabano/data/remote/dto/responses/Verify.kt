/*
 * Carries a phone verification result; every field except phone may be null.
 */
package com.welbelio.zabano.data.remote.dto.responses

import com.welbelio.zabano.domain.model.TokenData

data class Verify(
    val phone: String,
    val next_step: String?,
    val otp_code: String?,
    val token_data: TokenData?,
    val is_onboard: Boolean?,

)
