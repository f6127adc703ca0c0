/*
 * Logs in with a password by forwarding the request body to the repository and returning a
 * LoggedInUser or null.
 */
package com.welbelio.zabano.domain.usecases.auth

import com.welbelio.zabano.domain.model.LoggedInUser
import com.welbelio.zabano.domain.repository.user.AuthRepository
import javax.inject.Inject

class LoginWithPassword
@Inject constructor(private val authRepository: AuthRepository) {
    // The request type is fully qualified because it shares its name with this class.
    suspend operator fun invoke(body: com.welbelio.zabano.data.remote.dto.requests.LoginWithPassword): LoggedInUser? {
        return authRepository.loginWithPasswordStep(body)
    }
}
