package com.welbelio.zabano.domain.model

/**
 * Token and wsUrl are used together to join the named room.
 */
data class RoomWithAgentToken(
    val token: String,
    val wsUrl: String,
    val room: String   // Nom de la salle
)
