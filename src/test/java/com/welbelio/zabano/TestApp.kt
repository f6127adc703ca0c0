package com.welbelio.zabano

import androidx.datastore.preferences.core.edit
import com.welbelio.zabano.data.manger.LocalUserMangerImpl
import com.welbelio.zabano.data.manger.dataStore
import com.welbelio.zabano.domain.model.LoggedInUser
import com.welbelio.zabano.domain.model.TokenData
import com.welbelio.zabano.stubs.Preferences
import com.welbelio.zabano.stubs.StubServer
import com.welbelio.zabano.stubs.StubUser
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment

/**
 * What a user finds before the app starts: the stand-in server on loopback with the app pointed at
 * it, a connected device, and the state the app stored on earlier runs. Use it as the rule before
 * `createAndroidComposeRule<MainActivity>()` (order = 0), so MainActivity starts on that state.
 */
class TestApp(
    private val introSeen: Boolean = true,
    private val loggedIn: Boolean = true,
    private val onboarded: Boolean = true,
) : ExternalResource() {
    val server = StubServer()
    private val context get() = RuntimeEnvironment.getApplication()

    /** The logged-in user on the server, when [loggedIn]. */
    var user: StubUser? = null
        private set

    override fun before() {
        System.setProperty("zabano.api.url", server.start())
        TestDevice.online(context)
        val manager = LocalUserMangerImpl(context)
        runBlocking {
            // The app's DataStore lives as long as the test JVM: start each test from an empty one.
            context.dataStore.edit { it.clear() }
            if (introSeen) manager.saveAppEntry()
            if (loggedIn) {
                val user = server.store.addUser("09121234567").also { user = it }
                if (onboarded) user.preferences = Preferences(language = 2, accent = 2, level = 2, dailyGoal = 10)
                val token = server.store.issueToken(user)
                manager.saveUserAuthenticationData(
                    LoggedInUser(onboarded, "09121234567", TokenData(token.refresh, token.access), null)
                )
            }
        }
    }

    override fun after() {
        server.shutdown()
        System.clearProperty("zabano.api.url")
    }
}
