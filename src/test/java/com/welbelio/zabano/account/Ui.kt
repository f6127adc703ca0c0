package com.welbelio.zabano.account

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.datastore.preferences.core.edit
import com.welbelio.zabano.data.manger.dataStore

/** A text of the catalog's start screen. */
const val CATALOG_SHOWN = "سطح زبانت رو محک بزن"

/** Waits until [text] shows (the app's network calls run on real threads). */
fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) {
    try {
        waitUntil(timeoutMillis = 30_000) {
            onAllNodesWithText(text, substring = substring, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
    } catch (e: Throwable) {
        mainClock.autoAdvance = false // an endless animation would keep the print below waiting
        throw AssertionError("'$text' not shown; screen:\n" + onRoot(useUnmergedTree = true).printToString(), e)
    }
}

/** The [index]th text field of the screen. */
fun ComposeTestRule.field(index: Int = 0): SemanticsNodeInteraction =
    onAllNodes(hasSetTextAction(), useUnmergedTree = true)[index]

/** The URL the screen's WebView was last asked to load, or null when no WebView shows. */
fun shownWebPage(root: android.view.View): String? {
    if (root is android.webkit.WebView) return org.robolectric.Shadows.shadowOf(root).lastLoadedUrl
    if (root is android.view.ViewGroup) {
        for (i in 0 until root.childCount) shownWebPage(root.getChildAt(i))?.let { return it }
    }
    return null
}

/**
 * WorkManager as the host starts it (androidx.startup's provider, which Robolectric does not
 * create): a fresh instance on this test's application.
 */
@Suppress("RestrictedApi")
fun startWorkManager(context: android.content.Context) {
    androidx.work.impl.WorkManagerImpl.setDelegate(null)
    androidx.work.WorkManager.initialize(
        context,
        androidx.work.Configuration.Builder().setDefaultProcessName(android.app.Application.getProcessName()).build()
    )
}

/** FirebaseApp as the host starts it from google-services values (FirebaseInitProvider). */
fun startFirebase(context: android.content.Context) {
    com.google.firebase.FirebaseApp.clearInstancesForTest()
    // FCM keeps its token store in a static, which a new process would not have.
    com.google.firebase.messaging.FirebaseMessaging::class.java.getDeclaredMethod("clearStoreForTest")
        .apply { isAccessible = true }.invoke(null)
    run {
        com.google.firebase.FirebaseApp.initializeApp(
            context,
            com.google.firebase.FirebaseOptions.Builder()
                .setApplicationId("1:100000000000:android:0000000000000000")
                .setProjectId("zabano-test")
                .setApiKey("AIzaTestKeyForRobolectricOnly000000000")
                .setGcmSenderId("100000000000")
                .build()
        )
    }
}

/** The host's side: FCM registered this install earlier and keeps its [token] in its own store. */
fun storeFcmToken(context: android.content.Context, token: String) {
    val versionCode = context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()
    val json = org.json.JSONObject(mapOf("token" to token, "appVersion" to versionCode, "timestamp" to System.currentTimeMillis()))
    java.io.File(context.noBackupFilesDir, "com.google.android.gms.appid-no-backup").createNewFile()
    context.getSharedPreferences("com.google.android.gms.appid", 0).edit().putString("|T|100000000000|*", json.toString()).commit()
}

/**
 * The app's settings store is one per process (preferencesDataStore), so what an earlier test of
 * this JVM stored (intro seen, a login) would still be there: a fresh install has none of it. Put
 * it outside TestApp (a lower order).
 */
class FreshInstall : org.junit.rules.ExternalResource() {
    override fun before() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        kotlinx.coroutines.runBlocking {
            context.dataStore.edit { it.clear() }
        }
    }
}
