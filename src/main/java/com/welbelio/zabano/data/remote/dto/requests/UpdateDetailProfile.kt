/*
 * Both birthday and name are nullable; birthday stays a plain string and is never parsed here.
 */
package com.welbelio.zabano.data.remote.dto.requests

data class UpdateDetailProfile(
    val birthday: String?,
    val name: String?,
)
