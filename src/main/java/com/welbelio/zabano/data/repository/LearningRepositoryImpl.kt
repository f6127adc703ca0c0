/*
 * Wraps each authenticated API call for learning content in a Kotlin Result, so that exceptions
 * from these methods are returned as failures rather than thrown. Every method makes one endpoint
 * call. A non-successful HTTP status becomes a failure whose message carries either the status
 * code or the raw response description. A successful list call with no body becomes an empty list.
 * Because the catch is on Exception, a CancellationException raised during a call is also returned
 * as a failure.
 */
package com.welbelio.zabano.data.repository

import com.welbelio.zabano.data.remote.ApiServiceWithAuth
import com.welbelio.zabano.data.remote.dto.requests.UserPatternProgressRequest
import com.welbelio.zabano.domain.model.LearningActivity
import com.welbelio.zabano.domain.model.LearningPattern
import com.welbelio.zabano.domain.model.LearningUnit
import com.welbelio.zabano.domain.repository.LearningRepository
import javax.inject.Inject

class LearningRepositoryImpl @Inject constructor(
    private val apiService: ApiServiceWithAuth
) : LearningRepository {

    override suspend fun getLearningUnits(): Result<List<LearningUnit>> {
        return try {
            val response = apiService.getLearningUnits()
            if (response.isSuccessful) {
                // A successful response with no body yields an empty list, so callers cannot tell
                // "no units" from "no body".
                Result.success(response.body() ?: emptyList())
            } else {
                Result.failure(Exception("Failed to fetch learning units: ${response.code()}"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getLearningActivities(unitId: String): Result<List<LearningActivity>> {
        return try {
            val response = apiService.getLearningActivities(unitId)
            if (response.isSuccessful) {
                Result.success(response.body() ?: emptyList())
            } else {
                // Uses raw() rather than code(), so the message embeds the whole raw response
                // description, including the request URL and status.
                Result.failure(Exception("Failed to fetch learning activities: ${response.raw()}"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getUnitDetail(unitId: String): Result<LearningUnit?> {
        return try {
            val response = apiService.getLearningUnit(unitId)
            if (response.isSuccessful) {
                // There is no empty fallback here: a successful response without a body gives
                // Result.success(null), which matches the nullable return type.
                Result.success(response.body())
            } else {
                Result.failure(Exception("Failed to fetch learning unit: ${response.raw()}"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getLearningPatterns(activityId: String): Result<List<LearningPattern>> {
        return try {
            val response = apiService.getLearningPatterns(activityId)
            if (response.isSuccessful) {
                Result.success(response.body() ?: emptyList())
            } else {
                Result.failure(Exception("Failed to fetch learning patterns: ${response.code()}"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun updateUserPatternProgress(patternId: Int): Result<Unit> {
        return try {
            // The request is built from the pattern id alone. Any response body is only printed to
            // stdout, and success carries Unit, so callers learn nothing beyond whether it
            // succeeded.
            val response = apiService.updateUserPatternProgress(UserPatternProgressRequest(patternId))
            if (response.isSuccessful) {
                println(response.body())
                Result.success(Unit)
            } else {
                Result.failure(Exception("Failed to update pattern progress: ${response.code()}"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
