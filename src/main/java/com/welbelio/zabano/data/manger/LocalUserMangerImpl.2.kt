package com.welbelio.zabano.data.manger

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * Delegated property; preferencesDataStore keeps one DataStore per process for the file
 * "user_settings", so every Context reads and writes the same store.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "user_settings")
