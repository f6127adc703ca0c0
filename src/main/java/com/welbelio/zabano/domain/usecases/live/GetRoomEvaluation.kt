/*
 * Use case that fetches the evaluation of a live room from the live repository.
 */
package com.welbelio.zabano.domain.usecases.live

import com.welbelio.zabano.domain.model.RoomEvaluationResponse
import com.welbelio.zabano.domain.repository.live.LiveRepository
import javax.inject.Inject

data class GetRoomEvaluation @Inject constructor(
    val liveRepository: LiveRepository
) {
    /**
     * room defaults to null and is forwarded unchanged either way; the response itself may also be
     * null.
     */
    suspend operator fun invoke(room: String? = null): RoomEvaluationResponse?{
        return liveRepository.getRoomEvaluate(room)
    }
}
