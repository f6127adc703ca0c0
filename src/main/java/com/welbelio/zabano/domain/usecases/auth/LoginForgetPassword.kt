/*
 * Passes a ForgetPassword request to the repository's forget-password step and returns that step's
 * response object, or null.
 */
package com.welbelio.zabano.domain.usecases.auth

import com.welbelio.zabano.data.remote.dto.requests.ForgetPassword
import com.welbelio.zabano.domain.repository.user.AuthRepository
import javax.inject.Inject

class LoginForgetPassword
@Inject constructor(private val authRepository: AuthRepository) {
    // The response type shares its simple name with the imported request type, so it is written
    // fully qualified.
    suspend operator fun invoke(body: ForgetPassword): com.welbelio.zabano.data.remote.dto.responses.ForgetPassword? {
        return authRepository.loginForgetPasswordStep(body)
    }
}
