/*
 * Use case that asks the live repository for a room together with an agent token and URL.
 */
package com.welbelio.zabano.domain.usecases.live

import com.welbelio.zabano.domain.model.RoomWithAgentToken
import com.welbelio.zabano.domain.repository.live.LiveRepository
import javax.inject.Inject

class GetRoomWithAgentTokenAndUrl @Inject constructor(
    val liveRepository: LiveRepository
) {
    /**
     * template and agent_type both default to null and pass through untouched; a null result is
     * returned as null.
     */
    suspend operator fun invoke(template: String? = null, agent_type: String? = null): RoomWithAgentToken?{
        return liveRepository.getAgentWithRoomTokenAndUrl(template, agent_type)
    }
}
