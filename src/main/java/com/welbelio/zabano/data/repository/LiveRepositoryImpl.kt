/*
 * Fetches live-room data, a room with an agent token and a room evaluation, through the
 * authenticated API. Every call goes through safeApiCall, which turns exceptions into a toast on
 * the injected Context plus a null result. HTTP status is never checked. Retrofit's body() is null
 * for unsuccessful responses, so callers get null both for errors and for empty bodies.
 */
package com.welbelio.zabano.data.repository

import android.content.Context
import com.welbelio.zabano.data.remote.ApiServiceWithAuth
import com.welbelio.zabano.data.remote.dto.requests.RoomWithAgent
import com.welbelio.zabano.domain.model.RoomEvaluationResponse
import com.welbelio.zabano.domain.model.RoomWithAgentToken
import com.welbelio.zabano.domain.repository.live.LiveRepository
import com.welbelio.zabano.util.showToast
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class LiveRepositoryImpl @Inject constructor(
    private val apiService: ApiServiceWithAuth,
    private val context: Context
) : LiveRepository {

    // Runs the call; on failure shows the error message as a toast and yields null.
    private suspend fun <T> safeApiCall(apiCall: suspend () -> T?): T? {
        return try {
            apiCall()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            showToast(context, e.message)
            null
        }
    }

    override suspend fun getAgentWithRoomTokenAndUrl(
        template: String?,
        agent_type: String?
    ): RoomWithAgentToken? {
        return safeApiCall {
            // Template and agent type are passed through unchanged, nulls included.
            val roomAgent = RoomWithAgent(template, agent_type)
            val response = apiService.createRoomWithAgent(roomAgent).body()
            response
        }
    }

    override suspend fun getRoomEvaluate(room: String?): RoomEvaluationResponse? {
        return safeApiCall {
            println(room)
            println("galdi $room")
            // A null room is sent to the API as is.
            val response = apiService.roomEvaluate(room)
            println("res injast **********************")
            println("res injast **********************")
            println("res injast **********************")
            println("res injast **********************")
            println(response.body())
            println("res injast **********************")
            println("res injast **********************")
            println("res injast **********************")
            // Read again after printing; this is null when the status was not successful.
            response.body()
        }
    }
}
