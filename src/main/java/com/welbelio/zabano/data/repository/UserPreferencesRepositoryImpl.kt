/*
 * Sends onboarding preferences and app version checks through the authenticated API, and turns any
 * exception into a fallback value instead of passing it on. Saving reports only whether the HTTP
 * response succeeded. The version check returns the parsed body, or null on an exception.
 */
package com.welbelio.zabano.data.repository

import com.welbelio.zabano.data.remote.ApiServiceWithAuth
import com.welbelio.zabano.data.remote.dto.requests.Onboard
import com.welbelio.zabano.data.remote.dto.requests.VersionRequest
import com.welbelio.zabano.data.remote.dto.responses.VersionResponse
import com.welbelio.zabano.domain.repository.user.UserPreferencesRepository
import javax.inject.Inject

class UserPreferencesRepositoryImpl  @Inject constructor(
    private val apiServiceWithAuth: ApiServiceWithAuth
) : UserPreferencesRepository {
    override suspend fun saveUserPreferences(body: Onboard): Boolean {
        var res = false
        try {
            // isSuccessful is true only for 2xx codes, so a 4xx or 5xx reply returns false without
            // going through the catch.
            res = apiServiceWithAuth.saveOnboard(body).isSuccessful
            return res
        } catch (e: Exception) {
            // After an exception only the message is printed, and res is still false, so the
            // caller gets false.
            println(e.message.toString())
        }
        return res
    }


    override suspend fun checkForUpdate(version: String): VersionResponse? {
        return try {
            val request = VersionRequest(version)
            val response = apiServiceWithAuth.checkVersion(request)
            // Retrofit's body() is null for a non-2xx response, so null here can also mean the
            // server rejected the request.
            response.body()
        } catch (e: Exception) {
            null
        }
    }
}
