/*
 * Couples a required room name and message with an optional EvaluationLog that may be absent.
 */
package com.welbelio.zabano.domain.model

data class RoomEvaluationResponse(
    val room: String,
    val log: EvaluationLog?,
    val message: String
)
