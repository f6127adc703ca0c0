/*
 * Forwards a time value to the repository's activity update and suspends until it returns, with no
 * result.
 */
package com.welbelio.zabano.domain.usecases.auth

import com.welbelio.zabano.domain.repository.user.AuthRepository
import javax.inject.Inject

class ActivityUpdate @Inject constructor(
    val authRepository: AuthRepository
) {

    suspend operator fun invoke(time: Long) {
        return authRepository.activityUpdate(time)
    }
}
