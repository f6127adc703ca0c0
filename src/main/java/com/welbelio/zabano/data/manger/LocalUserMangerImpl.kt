/*
 * Stores the app-entry flag, the signed-in user, a daily goal and a fetched message in one
 * Preferences DataStore, reached through the injected Application. Writes go through edit, which
 * applies each block as one transaction. Reads either return a Flow that emits on every change or
 * take a single snapshot with first(). The user is kept as Gson JSON in a string key. The message
 * is saved in the same edit as a millisecond timestamp, so the two stay in step.
 */
package com.welbelio.zabano.data.manger

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.Gson
import com.welbelio.zabano.domain.manger.LocalUserManger
import com.welbelio.zabano.domain.model.LoggedInUser
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Declared at top level so the process keeps one DataStore for this file, and every method below
 * reaches it through the application context.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "user_settings")

class LocalUserMangerImpl @Inject constructor(
    private val application: Application
) : LocalUserManger {
    override suspend fun saveAppEntry() {
        application.dataStore.edit { settings ->
            settings[PreferenceKeys.APP_ENTRY] = true
        }
    }

    // Emits false until saveAppEntry has run, then true on each later emission.
    override fun readAppEntry(): Flow<Boolean> {
        return application.dataStore.data.map { preferences ->
            preferences[PreferenceKeys.APP_ENTRY] ?: false
        }
    }

    override suspend fun saveUserAuthenticationData(loggedInUser: LoggedInUser) {
        val gson = Gson()
        val json = gson.toJson(loggedInUser)

        application.dataStore.edit { settings ->
            settings[PreferenceKeys.USER_AUTH_DATA] = json
        }

    }

    // Takes one snapshot, and any exception from reading or parsing is printed and turned into
    // null.
    override suspend fun readUserAuthenticationData(): LoggedInUser? {
        return try {
            // Read the user authentication data JSON string from preferences
            val json = application.dataStore.data.first()[PreferenceKeys.USER_AUTH_DATA]

            // Convert the JSON string back to a LoggedInUser object using Gson
            val gson = Gson()
            gson.fromJson(json, LoggedInUser::class.java)
        } catch (e: Exception) {
            // Handle any exceptions
            e.printStackTrace()
            null // Return null if data not found or an error occurs
        }
    }

    // Writes an empty string instead of removing the key, so the key stays present for later
    // reads.
    override suspend fun removeUserAuthenticationData() {
        application.dataStore.edit { settings ->
            settings[PreferenceKeys.USER_AUTH_DATA] = ""
        }
    }

    override suspend fun saveDailyGoal(goalMinutes: Long) {
        application.dataStore.edit { preferences ->
            preferences[PreferenceKeys.DAILY_GOAL] = goalMinutes
        }
    }

    override fun readDailyGoal(): Flow<Long> {
        return application.dataStore.data.map { preferences ->
            preferences[PreferenceKeys.DAILY_GOAL] ?: 0L
        }
    }

    override suspend fun saveDynamicMessage(message: String) {
        application.dataStore.edit { settings ->
            settings[PreferenceKeys.DYNAMIC_MESSAGE_KEY] = message
            // The timestamp is stored as text, and getLastFetchTime parses it back.
            settings[PreferenceKeys.LAST_FETCH_TIME_KEY] = System.currentTimeMillis().toString()
        }
    }

    override suspend fun getDynamicMessage(): String? {
        return application.dataStore.data.map { preferences ->
            preferences[PreferenceKeys.DYNAMIC_MESSAGE_KEY]
        }.first()
    }

    override suspend fun hasDynamicMessage(): Boolean {
        // True for any stored message, including an empty one.
        return getDynamicMessage() != null
    }

    override suspend fun clearDynamicMessage() {
        application.dataStore.edit { settings ->
            settings.remove(PreferenceKeys.DYNAMIC_MESSAGE_KEY)
            settings.remove(PreferenceKeys.LAST_FETCH_TIME_KEY)
        }
    }

    // Returns 0 when no timestamp is stored or the text is not a valid Long, for example after
    // clearDynamicMessage.
    override suspend fun getLastFetchTime(): Long {
        return application.dataStore.data.map { preferences ->
            preferences[PreferenceKeys.LAST_FETCH_TIME_KEY]?.toLongOrNull() ?: 0L
        }.first()
    }
}
