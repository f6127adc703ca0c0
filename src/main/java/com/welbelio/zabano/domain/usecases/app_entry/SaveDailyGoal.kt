/*
 * Stores the daily goal in minutes through LocalUserManger. This class does no range check on
 * minutes.
 */
package com.welbelio.zabano.domain.usecases.app_entry

import com.welbelio.zabano.domain.manger.LocalUserManger
import javax.inject.Inject

class SaveDailyGoal @Inject constructor(
   private  val localUserManger: LocalUserManger
){
    suspend operator fun invoke(minutes: Long) {
        localUserManger.saveDailyGoal(minutes)
    }

}
