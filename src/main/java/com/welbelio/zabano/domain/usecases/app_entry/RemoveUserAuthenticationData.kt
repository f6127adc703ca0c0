/*
 * Deletes the stored user authentication data through LocalUserManger. Because it suspends, it
 * must be called from a coroutine.
 */
package com.welbelio.zabano.domain.usecases.app_entry

import com.welbelio.zabano.domain.manger.LocalUserManger
import javax.inject.Inject

class RemoveUserAuthenticationData @Inject constructor(
    private val localUserManger: LocalUserManger
) {
    suspend operator fun invoke() {
        localUserManger.removeUserAuthenticationData()
    }

}
