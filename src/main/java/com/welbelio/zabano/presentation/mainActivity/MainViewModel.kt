package com.welbelio.zabano.presentation.mainActivity

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import com.welbelio.zabano.domain.usecases.app_entry.ReadAppEntry
import com.welbelio.zabano.domain.usecases.app_entry.ReadUserAuthenticationData
import com.welbelio.zabano.domain.usecases.auth.ActivityUpdate
import com.welbelio.zabano.domain.usecases.auth.GetWhoAmI
import com.welbelio.zabano.domain.usecases.auth.SendPushTokenToServer
import com.welbelio.zabano.presentation.navgraph.Route
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject constructor(
    private val readAppEntry: ReadAppEntry,
    private val readUserAuthenticationData: ReadUserAuthenticationData,
    private val sendPushTokenToServer: SendPushTokenToServer,
    private val sendUserActivity: ActivityUpdate,
    private val getWhoAmI: GetWhoAmI,
) : ViewModel() {

    /**
     * The graph the app starts in; null until the stored settings have been read. The intro on
     * first entry, then login, then the learning preferences until the user is onboarded, then the
     * catalog.
     */
    var startDestination by mutableStateOf<String?>(null)
        private set

    init {
        // readAppEntry emits again on every write to the settings store, so saving the app entry,
        // a login, finishing the preferences and a logout each move the start on.
        readAppEntry()
            .map { appEntry -> startOf(appEntry) }
            .flowOn(Dispatchers.IO)
            .onEach { startDestination = it }
            .launchIn(viewModelScope)
        // The device's push token goes to the server whenever a stored login appears: at a start
        // with a login and after a login (FCMService's call before any login is refused).
        readAppEntry()
            .map { readUserAuthenticationData() != null }
            .distinctUntilChanged()
            .filter { it }
            .onEach { sendPushToken() }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)
    }

    private fun sendPushToken() {
        try {
            FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                viewModelScope.launch(Dispatchers.IO) { sendPushTokenToServer(token, null) }
            }
        } catch (e: IllegalStateException) {
            // Firebase is not set up on this device: there is no push token to send.
        }
    }

    private fun startOf(appEntry: Boolean): String {
        if (!appEntry) return Route.AppStartNavigation.route
        val user = readUserAuthenticationData() ?: return Route.LoginNavigation.route
        return if (user.is_onboard) Route.CatalogNavigation.route else Route.UserPreferencesNavigation.route
    }

    /**
     * Reports seconds spent in the app to the server, when a user is signed in.
     */
    fun updateActivity(seconds: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            if (readUserAuthenticationData() != null) sendUserActivity(seconds)
        }
    }
}
