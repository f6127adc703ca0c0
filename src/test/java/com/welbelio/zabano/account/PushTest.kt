package com.welbelio.zabano.account

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.NotificationManager
import android.os.Bundle
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.welbelio.zabano.data.manger.LocalUserMangerImpl
import kotlinx.coroutines.runBlocking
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
        WorkManagerImpl.setDelegate(null)
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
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
    fun theHomeAsksForNotificationsAndSendsTheToken() {
        storeFcmToken(context, "fcm-token-2")
        shadowOf(context.packageManager).setShouldShowRequestPermissionRationale(POST_NOTIFICATIONS, true)
        compose.activityRule.scenario.recreate()

        compose.waitUntil(30_000) { compose.onAllNodesWithText("تأیید").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("تأیید").performClick()
        // The token task reports on the main looper, which the test's thread runs.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); app.user!!.pushTokens.any { it.token == "fcm-token-2" } }
        assertEquals(listOf(POST_NOTIFICATIONS), shadowOf(compose.activity).lastRequestedPermission.requestedPermissions.toList())
    }

    @Test
    fun theSyncedMessageIsWhatTheNextDaysReminderShows() {
        ScheduleReminder()(context, 10)
        val work = WorkManager.getInstance(context)
        val driver = WorkManagerTestInitHelper.getTestDriver(context)!!
        val sync = work.getWorkInfosForUniqueWork("message_sync_periodic").get().single().id
        driver.setAllConstraintsMet(sync)
        driver.setPeriodDelayMet(sync)
        compose.waitUntil(30_000) { runBlocking { LocalUserMangerImpl(context).getDynamicMessage() } != null }
        val message = runBlocking { LocalUserMangerImpl(context).getDynamicMessage() }!!

        // The scheduler's first period runs at once and queues the next day's reminders, on WorkManager's threads.
        val queued = { work.getWorkInfosByTag("daily_reminder").get().filter { it.state == WorkInfo.State.ENQUEUED } }
        compose.waitUntil(30_000) { queued().size == 3 }
        driver.setInitialDelayMet(queued().first().id)
        compose.waitUntil(30_000) { notifications.isNotEmpty() }
        assertEquals(message, notifications.single().extras.getString("android.text"))
    }
}
