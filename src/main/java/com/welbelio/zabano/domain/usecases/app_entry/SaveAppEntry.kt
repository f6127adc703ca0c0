/*
 * Records the app-entry flag through LocalUserManger and returns whatever saveAppEntry returns.
 */
package com.welbelio.zabano.domain.usecases.app_entry

import com.welbelio.zabano.domain.manger.LocalUserManger
import javax.inject.Inject

class SaveAppEntry @Inject constructor(
   private  val localUserManger: LocalUserManger
){
    suspend operator fun invoke() =localUserManger.saveAppEntry()

}
