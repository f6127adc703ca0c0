/*
 * Forwards a push token and an optional fid to the repository, suspending until the call
 * completes.
 */
package com.welbelio.zabano.domain.usecases.auth

import com.welbelio.zabano.domain.repository.user.AuthRepository
import javax.inject.Inject

class SendPushTokenToServer @Inject constructor(
    val authRepository: AuthRepository
) {

    suspend operator fun invoke(token: String ,fid:String?) {
        // A null fid is passed on unchanged.
        return authRepository.sendPushToken(token , fid)
    }
}
