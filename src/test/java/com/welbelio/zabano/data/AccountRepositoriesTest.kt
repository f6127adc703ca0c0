package com.welbelio.zabano.data

import android.app.Application
import com.welbelio.zabano.TestDevice
import com.welbelio.zabano.data.manger.LocalUserMangerImpl
import com.welbelio.zabano.data.remote.dto.requests.Login
import com.welbelio.zabano.data.remote.dto.requests.Onboard
import com.welbelio.zabano.data.remote.dto.requests.Verify
import com.welbelio.zabano.data.remote.interceptors.AuthInterceptor
import com.welbelio.zabano.data.repository.AuthRepositoryImpl
import com.welbelio.zabano.data.repository.UserPreferencesRepositoryImpl
import com.welbelio.zabano.di.AppModule
import com.welbelio.zabano.domain.model.LoggedInUser
import com.welbelio.zabano.domain.usecases.app_entry.ReadUserAuthenticationData
import com.welbelio.zabano.domain.usecases.app_entry.RemoveUserAuthenticationData
import com.welbelio.zabano.stubs.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The account's repositories against the stand-in server, wired as AppModule wires them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountRepositoriesTest {
    /**
     * The server is started in the constructor, so each test gets its own and stop() shuts it
     * down.
     */
    private val server = StubServer()
    private val context = RuntimeEnvironment.getApplication()
    private val manager = LocalUserMangerImpl(context)
    private val auth: AuthRepositoryImpl
    private val preferences: UserPreferencesRepositoryImpl
    private val phone = "09121234567"

    init {
        // Set before the client is built, because the client carries the network interceptor that
        // checks this same context.
        TestDevice.online(context)
        // Set before any service below is built from AppModule. stop() clears it so later tests
        // don't inherit this server's address.
        System.setProperty("zabano.api.url", server.start())
        val client = AppModule.provideOkHttpClient(
            AuthInterceptor(ReadUserAuthenticationData(manager), RemoveUserAuthenticationData(manager)),
            AppModule.provideNetworkInterceptor(AppModule.provideNetworkChecker(context))
        )
        val withAuth = AppModule.provideApiServiceWithAuth(client)
        // Both repositories share one client, so every call passes through the AuthInterceptor
        // that reads and wipes the login in manager.
        auth = AuthRepositoryImpl(AppModule.provideApiService(client), withAuth, context)
        preferences = UserPreferencesRepositoryImpl(withAuth)
    }

    @After
    fun stop() {
        server.shutdown()
        System.clearProperty("zabano.api.url")
    }

    private suspend fun logIn(): LoggedInUser {
        // The code can only be read from the server once the first step has asked for an OTP.
        assertEquals("otp", auth.loginFirstStep(Login(phone))!!.next_step)
        val verified = auth.loginVerifyStep(Verify(phone, server.otpFor(phone)!!))!!
        // Saved so that later calls through withAuth carry this token.
        val user = LoggedInUser(verified.is_onboard == true, phone, verified.token_data!!, null)
        manager.saveUserAuthenticationData(user)
        return user
    }

    @Test
    fun otpLoginThenPreferencesAndWhoAmIWithTheToken() = runBlocking {
        auth.loginFirstStep(Login(phone))
        val code = server.otpFor(phone)!!
        // This code always differs from the real one (111111, unless that is the real code, then
        // 222222), and a wrong code gives null.
        assertNull(auth.loginVerifyStep(Verify(phone, if (code == "111111") "222222" else "111111")))
        // Logging in again starts a fresh OTP round after the failed one.
        logIn()
        assertTrue(preferences.saveUserPreferences(Onboard(2, 1, 3, null, null, null, 15, null, null)))
        val whoAmI = auth.WhoAmI()!!
        assertEquals(phone, whoAmI.phone)
        assertEquals(3, whoAmI.userpreference!!.knowledge_level)
        // Only the older version is forced to update.
        assertFalse(preferences.checkForUpdate("1.7.9")!!.is_force)
        assertTrue(preferences.checkForUpdate("1.0.0")!!.is_force)
    }

    @Test
    fun anExpiredTokenIsRefusedAndTheStoredLoginWiped() = runBlocking {
        val user = logIn()
        server.store.expireToken(user.token_data.access)
        // The server refuses the expired token, so WhoAmI gives null and the interceptor removes
        // the stored login.
        assertNull(auth.WhoAmI())
        assertNull(manager.readUserAuthenticationData())
    }
}
