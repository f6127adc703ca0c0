package com.welbelio.zabano.data

import android.app.Application
import org.robolectric.RuntimeEnvironment
import androidx.datastore.preferences.core.edit
import com.welbelio.zabano.data.manger.LocalUserMangerImpl
import com.welbelio.zabano.data.manger.dataStore
import com.welbelio.zabano.data.remote.interceptors.AuthInterceptor
import com.welbelio.zabano.domain.model.LoggedInUser
import com.welbelio.zabano.domain.model.TokenData
import com.welbelio.zabano.domain.usecases.app_entry.ReadUserAuthenticationData
import com.welbelio.zabano.domain.usecases.app_entry.RemoveUserAuthenticationData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The stored login (DataStore) and the interceptor that signs requests with it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalLoginTest {
    private val manager = LocalUserMangerImpl(RuntimeEnvironment.getApplication())
    private val user = LoggedInUser(true, "09120000000", TokenData("refresh-1", "access-1"), null)

    @Before
    fun emptyStore() = runBlocking<Unit> {
        // DataStore keeps its content between tests in the same process. Clearing it makes every
        // test start with no entry flag and no login.
        RuntimeEnvironment.getApplication().dataStore.edit { it.clear() }
    }

    @Test
    fun loginIsSavedReadAndWiped() = runBlocking {
        // An empty store reads as "not entered", not as null.
        assertFalse(manager.readAppEntry().first())
        manager.saveAppEntry()
        assertTrue(manager.readAppEntry().first())

        assertNull(manager.readUserAuthenticationData())
        manager.saveUserAuthenticationData(user)
        // A saved login reads back equal to the one saved, token included.
        assertEquals(user, manager.readUserAuthenticationData())
        manager.removeUserAuthenticationData()
        assertNull(manager.readUserAuthenticationData())
    }

    @Test
    fun interceptorSendsTheBearerTokenAndWipesTheLoginOn401() = runBlocking {
        manager.saveUserAuthenticationData(user)
        val server = MockWebServer()
        // Served in order: the first call is signed, the 401 wipes the login, and the third call
        // shows what is sent without it.
        server.enqueue(MockResponse().setResponseCode(200))
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setResponseCode(200))
        server.start()
        val client = OkHttpClient.Builder().addInterceptor(
            AuthInterceptor(ReadUserAuthenticationData(manager), RemoveUserAuthenticationData(manager))
        ).build()
        // The body is closed so the connection is released before the next call.
        val call = { client.newCall(Request.Builder().url(server.url("/api/x")).build()).execute().close() }

        call()
        assertEquals("Bearer access-1", server.takeRequest().getHeader("Authorization"))
        assertEquals(user, manager.readUserAuthenticationData())
        call()
        // The second request is taken off the queue so that the next takeRequest returns the
        // third.
        server.takeRequest()
        assertNull(manager.readUserAuthenticationData())
        call()
        // Without a stored login, no Authorization header is sent at all, not even an empty one.
        assertNull(server.takeRequest().getHeader("Authorization"))
        server.shutdown()
    }
}
