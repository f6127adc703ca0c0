/*
 * Exercises browsing against the stub server's catalog: kind filters, the drawer's catalogs,
 * search, bookmarks, film detail and the help buttons. Screen checks go through the Shell.kt waits
 * on the unmerged tree. Server effects are read from app.server.catalog, whose bookmarks and
 * catalogDown the tests also set to shape what the app sees. The tests begin on the home screen,
 * and openDrawerAt and back() move between screens.
 */
package com.welbelio.zabano.shell

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import com.welbelio.zabano.R
import com.welbelio.zabano.TestApp
import com.welbelio.zabano.presentation.mainActivity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** Browsing from the home screen: catalogs by kind, search, bookmarks, film detail, help buttons. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class BrowseTest {
    @get:Rule(order = 0)
    val app = TestApp()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private fun text(id: Int) = compose.activity.getString(id)
    /**
     * Matches substrings over the unmerged tree, so text inside a merged card still counts as
     * shown.
     */
    private fun gone(text: String) = compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isEmpty()
    /**
     * The current user's bookmarked ids on the stub server, empty when there are none; this needs
     * a logged-in user.
     */
    private val bookmarks get() = app.server.catalog.bookmarks[app.user!!.id].orEmpty()

    /**
     * The first search-icon node opens the drawer; the second, used by the search test, opens
     * search.
     */
    private fun openDrawerAt(entry: String) {
        compose.waitUntilDescribed("search icon")
        compose.onAllNodesWithContentDescription("search icon")[0].performClick()
        compose.waitUntilShown(entry)
        compose.onNodeWithText(entry, useUnmergedTree = true).performClick()
    }

    /**
     * Presses back through the activity's own dispatcher on its thread, as the system back key
     * would.
     */
    private fun back() = compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    @Test
    fun catalogsByKindListTheirFilmsToggleBookmarksAndOpenDetails() {
        compose.waitUntilShown(text(R.string.animation))
        compose.onNodeWithText(text(R.string.animation), useUnmergedTree = true).performClick()
        compose.waitUntilShown("Paper Boats")
        assertTrue(gone("The Station"))
        compose.onAllNodesWithContentDescription("bookmark")[0].performClick()
        // Bookmarking the first animation puts id 4, and only that id, on the server.
        compose.waitUntil(30_000) { bookmarks == setOf(4) }
        back()
        openDrawerAt("کتاب صوتی")
        compose.waitUntilShown("Morning Words")
        assertTrue(gone("Paper Boats"))
        compose.onNodeWithText("Morning Words", useUnmergedTree = true).performClick()
        compose.waitUntilShown("Short stories read aloud.")
    }

    @Test
    fun aFailedCatalogOffersRetry() {
        // The flag makes the catalog fail on the server. It is cleared before the retry so that
        // the retry can succeed.
        app.server.catalog.catalogDown = true
        openDrawerAt("فیلم و سریال")
        compose.waitUntilShown(text(R.string.retry))
        app.server.catalog.catalogDown = false
        compose.onNodeWithText(text(R.string.retry), useUnmergedTree = true).performClick()
        compose.waitUntilShown("Harbour Lights")
    }

    @Test
    fun searchFindsFilmsByWordAndNothingForAnUnknownOne() {
        compose.waitUntilDescribed("search icon")
        compose.onAllNodesWithContentDescription("search icon")[1].performClick()
        val field = compose.onNode(hasSetTextAction())
        // field is resolved only when it is acted on, so waiting after defining it is enough.
        compose.waitUntil(30_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        field.performTextInput("train")
        field.performImeAction()
        compose.waitUntilShown("The Station")
        assertTrue(gone("Harbour Lights"))
        // The field is not cleared first, and the query that follows finds no film.
        field.performTextInput("zebra")
        field.performImeAction()
        compose.waitUntilShown("جستجوی شما نتیجه ای نداشت")
        // Two back presses, the first settled before the second, leave search and return home.
        back()
        compose.waitForIdle()
        back()
        compose.waitUntilShown(text(R.string.start_free))
    }

    @Test
    fun bookmarksListRemoveAndOpen() {
        // Seeds bookmarks 1 and 3 straight into the server before the list opens.
        app.server.catalog.bookmarks[app.user!!.id] = linkedSetOf(1, 3)
        openDrawerAt("لیست علاقه مندی ها")
        compose.waitUntilShown("The Station")
        compose.waitUntilShown("Morning Words")
        compose.onAllNodesWithContentDescription("bookmark")[0].performClick()
        // Removing the first listed bookmark leaves only 1, so Morning Words must drop out while
        // The Station stays.
        compose.waitUntil(30_000) { bookmarks == setOf(1) }
        compose.waitUntilGone("Morning Words")
        compose.waitUntilShown("The Station")
        compose.onNodeWithText("The Station", useUnmergedTree = true).performClick()
        compose.waitUntilShown("Two friends miss the last train")
    }

    @Test
    fun filmDetailShowsEpisodesBookmarksAndPlaysAnEpisode() {
        openDrawerAt("فیلم و سریال")
        compose.waitUntilShown("The Station")
        compose.onNodeWithText("The Station", useUnmergedTree = true).performClick()
        compose.waitUntilShown("Episode 2")
        compose.onNodeWithText("Two friends miss the last train", substring = true).assertExists()
        compose.onNodeWithContentDescription("Bookmark").performClick()
        compose.waitUntil(30_000) { bookmarks == setOf(1) }
        compose.onNodeWithContentDescription("Play Episode 1").performClick()
        // Playing leaves the shell, which the vanishing categories label of the bottom bar shows.
        compose.waitUntilGone(text(R.string.categories))
    }

    @Test
    fun aLockedFilmLeadsToThePackages() {
        openDrawerAt("فیلم و سریال")
        compose.waitUntilShown("Harbour Lights")
        compose.onNodeWithText("Harbour Lights", useUnmergedTree = true).performClick()
        compose.waitUntilShown(text(R.string.shouldBuySub))
        compose.onNodeWithContentDescription("Play Episode 1").performClick()
        // The play button of a locked film moves on from the subscription notice to the packages.
        compose.waitUntilGone(text(R.string.shouldBuySub))
    }

    @Test
    fun helpAndContactButtonsOpenTheirPages() {
        compose.waitUntilDescribed("Feature icon")
        // The shadow records each activity the app starts, and nextStartedActivity hands them back
        // one at a time, in order.
        val shadow = shadowOf(compose.activity.application)
        compose.onAllNodesWithContentDescription("Feature icon")[0].performClick()
        assertEquals("https://service.example/public/how-to-use?from_app=1", shadow.nextStartedActivity.data.toString())
        compose.onAllNodesWithContentDescription("Feature icon")[1].performClick()
        assertEquals("https://service.example/public/application-contact-us", shadow.nextStartedActivity.data.toString())
    }
}
