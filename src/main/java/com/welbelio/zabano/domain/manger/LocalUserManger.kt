/*
 * Contract for locally stored user state. The app-entry flag and the daily goal are observed as
 * Flows, while authentication data and the dynamic message are written and read through one-shot
 * suspend calls.
 */
package com.welbelio.zabano.domain.manger

import com.welbelio.zabano.domain.model.LoggedInUser
import kotlinx.coroutines.flow.Flow

interface LocalUserManger {


    suspend fun saveAppEntry()

    fun readAppEntry(): Flow<Boolean>

    suspend fun saveUserAuthenticationData(loggedInUser: LoggedInUser)

    /**
     * Suspends and returns the saved user, or null when nothing is saved.
     */
    suspend fun readUserAuthenticationData(): LoggedInUser?

    suspend fun removeUserAuthenticationData()

    suspend fun saveDailyGoal(goalMinutes: Long)

    fun readDailyGoal(): Flow<Long>

    suspend fun saveDynamicMessage(message: String)
    suspend fun getDynamicMessage(): String?
    suspend fun getLastFetchTime(): Long
    suspend fun clearDynamicMessage()
    suspend fun hasDynamicMessage(): Boolean

}
