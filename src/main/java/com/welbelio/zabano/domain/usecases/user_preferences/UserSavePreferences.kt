package com.welbelio.zabano.domain.usecases.user_preferences

import com.welbelio.zabano.data.remote.dto.requests.Onboard
import com.welbelio.zabano.domain.repository.user.UserPreferencesRepository
import javax.inject.Inject

/**
 * Saves the learning preferences chosen on onboarding or in the profile; true when saved.
 */
class UserSavePreferences @Inject constructor(
    private val userPreferencesRepository: UserPreferencesRepository
) {
    /**
     * False means the save did not go through; nothing retries here, so any retry is up to the
     * caller.
     */
    suspend operator fun invoke(body: Onboard): Boolean {
        return userPreferencesRepository.saveUserPreferences(body)
    }
}
