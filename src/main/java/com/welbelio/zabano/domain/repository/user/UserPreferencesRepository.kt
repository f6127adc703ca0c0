/*
 * Declares an update check by version String and a save of onboarding preferences that returns a
 * Boolean.
 */
package com.welbelio.zabano.domain.repository.user

import com.welbelio.zabano.data.remote.dto.requests.Onboard
import com.welbelio.zabano.data.remote.dto.responses.VersionResponse

interface UserPreferencesRepository {
    suspend fun checkForUpdate(version: String): VersionResponse?

    suspend fun saveUserPreferences(body: Onboard):Boolean
}
