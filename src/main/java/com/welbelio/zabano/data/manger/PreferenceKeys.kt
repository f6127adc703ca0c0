/*
 * Holds the typed DataStore Preferences keys for the entry flag, user auth data, daily goal,
 * dynamic message and last fetch time.
 */
package com.welbelio.zabano.data.manger

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

object PreferenceKeys {
    val APP_ENTRY = booleanPreferencesKey(name = "app_entry")
    val USER_AUTH_DATA = stringPreferencesKey("user_auth_data")
    val DAILY_GOAL = longPreferencesKey("daily_goal")
    val DYNAMIC_MESSAGE_KEY = stringPreferencesKey("dynamic_message")
    /**
     * The fetch time is kept under a string key, not a long one like DAILY_GOAL.
     */
    val LAST_FETCH_TIME_KEY = stringPreferencesKey("last_fetch_time")

}
