/*
 * Persists a LoggedInUser through LocalUserManger from a coroutine. It pairs with
 * ReadUserAuthenticationData and RemoveUserAuthenticationData, which call the matching read and
 * remove methods on the same manager type.
 */
package com.welbelio.zabano.domain.usecases.app_entry

import com.welbelio.zabano.domain.manger.LocalUserManger
import com.welbelio.zabano.domain.model.LoggedInUser
import javax.inject.Inject

class SaveUserAuthenticationData @Inject constructor(
   private  val localUserManger: LocalUserManger
) {
     suspend operator fun invoke(loggedInUser: LoggedInUser) {
         localUserManger.saveUserAuthenticationData(loggedInUser)
    }

}
