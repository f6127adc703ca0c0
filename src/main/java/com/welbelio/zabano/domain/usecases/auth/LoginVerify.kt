/*
 * Passes a Verify request to the repository's verify step and returns its response, or null when
 * there is none.
 */
package com.welbelio.zabano.domain.usecases.auth

import com.welbelio.zabano.data.remote.dto.requests.Verify
import com.welbelio.zabano.domain.repository.user.AuthRepository
import javax.inject.Inject

class LoginVerify
@Inject constructor(private val authRepository: AuthRepository) {
    // Both request and response are named Verify, hence the fully qualified return type.
    suspend operator fun invoke(body: Verify): com.welbelio.zabano.data.remote.dto.responses.Verify? {
        return authRepository.loginVerifyStep(body)
    }
}
