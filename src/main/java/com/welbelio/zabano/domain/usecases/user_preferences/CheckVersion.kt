package com.welbelio.zabano.domain.usecases.user_preferences

import com.welbelio.zabano.data.remote.dto.responses.VersionResponse
import com.welbelio.zabano.domain.repository.user.UserPreferencesRepository
import javax.inject.Inject

/**
 * Asks the server whether this app version is still supported; null when the check failed.
 */
class CheckVersion @Inject constructor(
    private val userPreferencesRepository: UserPreferencesRepository
) {
    /**
     * The version string goes to the repository as given; callers must treat null as an unknown
     * result.
     */
    suspend operator fun invoke(version: String): VersionResponse? {
        return userPreferencesRepository.checkForUpdate(version)
    }
}
