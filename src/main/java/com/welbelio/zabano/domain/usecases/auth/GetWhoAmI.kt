package com.welbelio.zabano.domain.usecases.auth

import com.welbelio.zabano.domain.model.WhoAmI
import com.welbelio.zabano.domain.repository.user.AuthRepository
import javax.inject.Inject

/**
 * The signed-in user's profile, preferences and subscription; null when the call failed.
 */
class GetWhoAmI @Inject constructor(
    private val authRepository: AuthRepository
) {
    /**
     * Each call goes to the repository again; nothing is cached in this use case.
     */
    suspend operator fun invoke(): WhoAmI? {
        return authRepository.WhoAmI()
    }
}
