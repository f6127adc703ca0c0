/*
 * Fetches one subtitle by id through the authenticated API. Any failure except cancellation
 * becomes a toast, a printed message and a null result.
 */
package com.welbelio.zabano.data.repository

import android.content.Context
import com.welbelio.zabano.data.remote.ApiServiceWithAuth
import com.welbelio.zabano.domain.model.Subtitle
import com.welbelio.zabano.domain.repository.cms.SubtitleRepository
import com.welbelio.zabano.util.showToast
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class SubtitleRepositoryImpl @Inject constructor(
    private val apiServiceWithAuth: ApiServiceWithAuth, private val context: Context
) : SubtitleRepository {
    private suspend fun <T> safeApiCall(apiCall: suspend () -> T): T? {
        return try {
            apiCall()  // Execute API request
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            showToast(context, e.message)
            println("API call failed: ${e.message}")  // Log error
            null
        }
    }

    override suspend fun getSubtitle(subtitle_id: String): Subtitle? {
        return safeApiCall {
            // A non-2xx status gives a null body, which is returned as null without a toast.
            val getSubtitleResponse = apiServiceWithAuth.getSubtitle(id = subtitle_id).body()
            getSubtitleResponse
        }
    }

}
