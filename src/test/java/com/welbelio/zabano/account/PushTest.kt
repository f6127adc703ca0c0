package com.welbelio.zabano.account

import android.app.NotificationManager
import android.os.Bundle
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.work.WorkManager
import com.google.firebase.messaging.RemoteMessage
import com.welbelio.zabano.TestApp
import com.welbelio.zabano.domain.usecases.reminder.ScheduleReminder
import com.welbelio.zabano.presentation.mainActivity.MainActivity
import com.welbelio.zabano.services.FCMService
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push messages and the server's reminder text, with the host's side (FCM, WorkManager) played by the test. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    @get:Rule(order = 0)
    val fresh = FreshInstall()

    @get:Rule(order = 1)
    val app = TestApp()

    @get:Rule(order = 2)
    val compose = createAndroidComposeRule<MainActivity>()

    private val context get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun hostStartsFirebaseAndWorkManager() {
        startFirebase(context)
        startWorkManager(context)
    }

    @Test
    fun aNewTokenGoesToTheServerAndAMessageOpensTheApp() {
        val service = Robolectric.buildService(FCMService::class.java).create().get()
        service.onNewToken("fcm-token-1")
        compose.waitUntil(30_000) { app.user!!.pushTokens.any { it.token == "fcm-token-1" } }

        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "New film")
            putString("gcm.n.body", "Harbour Lights is here")
        }))
        val shown = notifications.single()
        assertEquals("New film", shown.extras.getString("android.title"))
        assertEquals("Harbour Lights is here", shown.extras.getString("android.text"))
        assertEquals(MainActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun armingTheReminderStartsTheReminderWorkers() {
        ScheduleReminder()(context, 10)
        val work = WorkManager.getInstance(context)
        assertEquals(1, work.getWorkInfosForUniqueWork("message_sync_periodic").get().size)
        assertEquals(1, work.getWorkInfosForUniqueWork("daily_reminder_scheduler").get().size)
    }
}
