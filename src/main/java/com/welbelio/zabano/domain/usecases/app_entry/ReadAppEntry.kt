/*
 * Exposes the app-entry flag held by LocalUserManger as a Flow<Boolean>, which callers collect
 * rather than read once.
 */
package com.welbelio.zabano.domain.usecases.app_entry

import com.welbelio.zabano.domain.manger.LocalUserManger
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ReadAppEntry @Inject constructor(
    private val localUserManger: LocalUserManger
) {
    operator fun invoke(): Flow<Boolean> {
        return localUserManger.readAppEntry()
    }

}
