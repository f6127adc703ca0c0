/*
 * Hands a sign-in token string to the repository's authenticateWithBackend and returns the
 * resulting LoggedInUser, or null.
 */
package com.welbelio.zabano.domain.usecases.auth

import com.welbelio.zabano.domain.model.LoggedInUser
import com.welbelio.zabano.domain.repository.user.AuthRepository
import javax.inject.Inject

class LoginWithGmail @Inject constructor(

    private val authRepository: AuthRepository

) {

    suspend operator fun invoke(token: String): LoggedInUser? {
        return authRepository.authenticateWithBackend(token)
    }

}
