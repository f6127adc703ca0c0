/*
 * Reads the stored LoggedInUser from LocalUserManger for callers that are not in a coroutine.
 */
package com.welbelio.zabano.domain.usecases.app_entry

import com.welbelio.zabano.domain.manger.LocalUserManger
import com.welbelio.zabano.domain.model.LoggedInUser
import kotlinx.coroutines.runBlocking
import javax.inject.Inject

class ReadUserAuthenticationData @Inject constructor(
    private val localUserManger: LocalUserManger
) {
     /**
      * runBlocking holds the calling thread until the suspend read returns, then hands back the
      * user or null.
      */
     operator fun invoke(): LoggedInUser? {
         return runBlocking { localUserManger.readUserAuthenticationData() }
    }

}
