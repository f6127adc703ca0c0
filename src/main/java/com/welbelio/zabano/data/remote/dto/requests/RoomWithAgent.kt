/*
 * Pairs a nullable template string with a nullable agent_type string, so either may be absent.
 */
package com.welbelio.zabano.data.remote.dto.requests

data class RoomWithAgent (
    val template: String?,
    val agent_type: String?,
)
