/*
 * Changes the user's password through the repository and returns whether the repository reported
 * success.
 */
package com.welbelio.zabano.domain.usecases.auth

import com.welbelio.zabano.data.remote.dto.requests.ChangePassword
import com.welbelio.zabano.data.repository.AuthRepositoryImpl
import javax.inject.Inject

class UpdatePassword @Inject constructor(
    val authRepositoryImpl: AuthRepositoryImpl
) {

    suspend operator fun invoke(changePassword: ChangePassword): Boolean {
        return authRepositoryImpl.changePassword(changePassword)
    }
}
