package com.welbelio.zabano.domain.repository.live

import com.welbelio.zabano.domain.model.RoomEvaluationResponse
import com.welbelio.zabano.domain.model.RoomWithAgentToken

/**
 * Contract for live agent rooms and their evaluation.
 */
interface LiveRepository {
    suspend fun getAgentWithRoomTokenAndUrl(
        template: String?,
        agent_type: String?
    ): RoomWithAgentToken?

    /**
     * Takes the room name as a plain string; null sends no room.
     */
    suspend fun getRoomEvaluate(room: String?): RoomEvaluationResponse?
}
