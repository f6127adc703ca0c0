/*
 * Sends a Login request body to the repository's first login step and returns its response, or
 * null when none comes back.
 */
package com.welbelio.zabano.domain.usecases.auth

import com.welbelio.zabano.data.remote.dto.requests.Login
import com.welbelio.zabano.domain.repository.user.AuthRepository
import javax.inject.Inject

class LoginFirstStep
@Inject constructor(private val authRepository: AuthRepository) {
    // Request and response types share the name Login, so the response is fully qualified.
    suspend operator fun invoke(body: Login): com.welbelio.zabano.data.remote.dto.responses.Login? {
        return authRepository.loginFirstStep(body)
    }
}
