/*
 * Checks what the start puts over the first screen: the offline dialog, the retry after the server
 * was unreachable, and the forced update. The watcher at rule order 1 sets up each test's device
 * or server state by test name. It runs after TestApp is set up and before the compose rule
 * launches MainActivity. The tests then drive the dialogs and restore the missing network or
 * server to see the app recover.
 */
package com.welbelio.zabano.shell

import android.net.ConnectivityManager
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.welbelio.zabano.R
import com.welbelio.zabano.TestApp
import com.welbelio.zabano.TestDevice
import com.welbelio.zabano.presentation.mainActivity.MainActivity
import com.welbelio.zabano.stubs.StubStore
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the start shows over the first screen: the offline dialog and the forced update. */
@RunWith(RobolectricTestRunner::class)
class StartDialogsTest {
    @get:Rule(order = 0)
    val app = TestApp()

    /** The state of the device and the server before the app starts, per test. */
    @get:Rule(order = 1)
    val before = object : TestWatcher() {
        override fun starting(description: Description) {
            // The cases are chosen by method name, so renaming a test drops its setup without any
            // error.
            when (description.methodName) {
                "offlineDialogUntilRetryFindsTheNetwork" -> {
                    val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
                    // Null capabilities on the active network make the device look offline.
                    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, null)
                }
                "homeStartedWithoutTheServerRetriesOnceItAnswers" -> app.server.shutdown()
                // The server no longer supports this version (1.7.9).
                "forcedUpdateWhenTheServerSaysSo" -> StubStore::class.java.getDeclaredField("appVersion").run {
                    // appVersion is set by reflection, after making the field accessible, to a
                    // copy whose min and latest lie past this version.
                    isAccessible = true
                    set(app.server.store, app.server.store.appVersion.copy(min = "9.0.0", latest = "9.0.0"))
                }
            }
        }
    }

    @get:Rule(order = 2)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun offlineDialogUntilRetryFindsTheNetwork() {
        compose.waitUntilShown("you are offline.")
        val retry = compose.activity.getString(R.string.retry_connection)
        compose.onNodeWithText(retry).performClick()
        // A retry while still offline keeps the dialog up.
        compose.waitUntilShown("you are offline.")
        TestDevice.online(compose.activity)
        compose.onNodeWithText(retry).performClick()
        compose.waitUntilGone("you are offline.")
    }

    @Test
    fun homeStartedWithoutTheServerRetriesOnceItAnswers() {
        val retry = compose.activity.getString(R.string.retry)
        compose.waitUntilShown(retry)
        // The server restarts on the port of the configured API URL, so the app's calls reach it
        // again.
        app.server.start(URI(System.getProperty("zabano.api.url")).port)
        compose.onNodeWithText(retry).performClick()
        compose.waitUntilShown(compose.activity.getString(R.string.start_free))
        compose.waitUntilShown("English")
    }

    @Test
    fun forcedUpdateWhenTheServerSaysSo() {
        compose.waitUntilShown(app.server.store.appVersion.forceMessage)
        compose.onNodeWithText("Update").performClick()
        // The Update button must open the store's download URL in a new activity.
        assertEquals(
            app.server.store.appVersion.downloadUrl,
            shadowOf(compose.activity.application).nextStartedActivity.data.toString()
        )
    }
}
