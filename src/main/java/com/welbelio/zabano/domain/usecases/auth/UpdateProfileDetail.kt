/*
 * Sends updated profile details to the repository and returns the Boolean result it reports.
 */
package com.welbelio.zabano.domain.usecases.auth

import com.welbelio.zabano.data.remote.dto.requests.UpdateDetailProfile
import com.welbelio.zabano.data.repository.AuthRepositoryImpl
import javax.inject.Inject

class UpdateProfileDetail @Inject constructor(
    val authRepositoryImpl: AuthRepositoryImpl
) {

    suspend operator fun invoke(body: UpdateDetailProfile): Boolean {
        return authRepositoryImpl.updateDetail(body)
    }
}
