/*
 * Sends a SetPassword body to the repository's set-password step and returns a LoggedInUser, or
 * null when the repository gives none.
 */
package com.welbelio.zabano.domain.usecases.auth

import com.welbelio.zabano.data.remote.dto.requests.SetPassword
import com.welbelio.zabano.domain.model.LoggedInUser
import com.welbelio.zabano.domain.repository.user.AuthRepository
import javax.inject.Inject

class LoginSetPassword
@Inject constructor(private val authRepository: AuthRepository) {
    // Unlike the verify and forget-password steps, this step yields a domain model rather than a
    // response object.
    suspend operator fun invoke(body: SetPassword): LoggedInUser? {
        return authRepository.loginSetPasswordStep(body)
    }
}
