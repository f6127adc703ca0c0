/*
 * Drives the app's shell from its first screen against the stub server: bottom-bar tabs, the home
 * card and language choice, drawer targets, the account and resources web pages, and logout.
 * Screen state is read through the Shell.kt waits and allViews, server state through app.server
 * and app.user, and the stored login through LocalUserMangerImpl. Leaving the shell shows as the
 * bottom bar's categories label vanishing, as on the quiz route.
 */
package com.welbelio.zabano.shell

import android.webkit.WebView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.welbelio.zabano.R
import com.welbelio.zabano.TestApp
import com.welbelio.zabano.data.manger.LocalUserMangerImpl
import com.welbelio.zabano.presentation.mainActivity.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The catalog shell from the start: bottom bar, home, drawer, account web page, logout. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ShellTest {
    @get:Rule(order = 0)
    val app = TestApp()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private fun text(id: Int) = compose.activity.getString(id)
    /**
     * Unlike the gone in BrowseTest, this matches the whole text, not a substring.
     */
    private fun gone(text: String) = compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isEmpty()

    private fun openDrawerAt(entry: String) {
        compose.waitUntilDescribed("search icon")
        compose.onAllNodesWithContentDescription("search icon")[0].performClick()
        compose.waitUntilShown(entry)
        compose.onNodeWithText(entry, useUnmergedTree = true).performClick()
    }

    @Test
    fun bottomBarTabsSwitchScreensAndTheBarHidesOnTheQuiz() {
        compose.waitUntilShown(text(R.string.start_free))
        // The review tab replaces the home content, so the home start button must vanish.
        compose.onNodeWithText(text(R.string.reviewPractice)).performClick()
        compose.waitUntilGone(text(R.string.start_free))
        compose.onNodeWithText(text(R.string.categories)).performClick()
        compose.waitUntilShown(text(R.string.start_free))
        // The quiz entry opens a route without the bottom bar.
        openDrawerAt("کوییز")
        compose.waitUntilGone(text(R.string.categories))
    }

    @Test
    fun homeCardOpensTheFreeCatalogAndTheLanguageSwitchSavesPreferences() {
        compose.waitUntilShown(text(R.string.start_free))
        compose.onNodeWithText("English", useUnmergedTree = true).performClick()
        compose.waitUntilShown("Deutsch")
        compose.onNodeWithText("Deutsch", useUnmergedTree = true).performClick()
        // Waits for the pick to reach the user's preferences on the server; the !! needs a
        // logged-in user with preferences.
        compose.waitUntil(30_000) { app.user!!.preferences!!.language == 3 }
        compose.waitUntilShown(text(R.string.start_free))
        compose.onNodeWithText(text(R.string.start_free), useUnmergedTree = true).performClick()
        compose.waitUntilShown("Morning Words")
        compose.waitUntilShown("The Station")
        // The free catalog holds the first two films but not Harbour Lights.
        assertTrue(gone("Harbour Lights"))
    }

    @Test
    fun drawerOpensItsTargets() {
        openDrawerAt("فیلم و سریال")
        compose.waitUntilShown("Harbour Lights")
        openDrawerAt("لیست علاقه مندی ها")
        compose.waitUntilShown(text(R.string.wish_list))
    }

    @Test
    fun accountTabWithTheBearerTokenAndResourcesLoadTheirWebPages() {
        compose.waitUntilShown(text(R.string.profile))
        compose.onNodeWithText(text(R.string.profile)).performClick()
        compose.waitForIdle()
        // single fails unless the view tree holds exactly one WebView, the account page's.
        val web = allViews(compose.activity.window.decorView).filterIsInstance<WebView>().single()
        assertEquals("https://learning-app.example/app/account", shadowOf(web).lastLoadedUrl)
        val token = app.server.store.tokensOf(app.user!!).last().access
        // The page must be loaded with the newest access token issued to this user, sent as a
        // bearer header.
        assertEquals("Bearer $token", shadowOf(web).lastAdditionalHttpHeaders["Authorization"])
        // The drawer's resources page is a web page too.
        compose.onNodeWithText(text(R.string.categories)).performClick()
        openDrawerAt("منابع")
        // Any WebView that loaded the resource page counts, so the account page's WebView may
        // still be in the tree.
        compose.waitUntil(30_000) {
            allViews(compose.activity.window.decorView).filterIsInstance<WebView>()
                .any { shadowOf(it).lastLoadedUrl == "https://learning-app.example/resource" }
        }
    }

    @Test
    fun logoutForgetsTheLoginAndShowsLogin() {
        openDrawerAt("خروج")
        compose.waitUntilShown("Enter your phone number")
        // A fresh manager on the same application reads the login the app stored, which logout
        // must have cleared to null.
        val manager = LocalUserMangerImpl(compose.activity.application)
        // The read runs inside runBlocking and is repeated until it comes back null.
        compose.waitUntil(30_000) { runBlocking { manager.readUserAuthenticationData() } == null }
    }
}
