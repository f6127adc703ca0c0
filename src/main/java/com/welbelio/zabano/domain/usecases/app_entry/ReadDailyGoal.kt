/*
 * Exposes the daily goal held by LocalUserManger as a Flow<Long?>, so collectors must handle null
 * emissions.
 */
package com.welbelio.zabano.domain.usecases.app_entry

import com.welbelio.zabano.domain.manger.LocalUserManger
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ReadDailyGoal @Inject constructor(
    private val localUserManger: LocalUserManger
) {
    operator fun invoke(): Flow<Long?> {
        return localUserManger.readDailyGoal()
    }

}
