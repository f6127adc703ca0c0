/*
 * Pairs a nullable token and installation id with a provider that defaults to "firebase".
 */
package com.welbelio.zabano.data.remote.dto.requests

data class tokenRequest(
    val token: String?,
    val firebase_installation_id: String?,
    val provider: String = "firebase"
)
