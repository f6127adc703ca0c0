package com.welbelio.zabano.data.remote.dto.responses

/**
 * Server reply to a confirmed Bazaar purchase; only its message is read.
 */
data class CallbackBazzar(
    val message: String
)
