/*
 * Seeds cards into the fake server and opens the Leitner review from the drawer. The tests check
 * which cards are due, how answers change the cards' boxes on the server, and how a box or an
 * episode search filters the list.
 */
package com.welbelio.zabano.review

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import com.welbelio.zabano.TestApp
import com.welbelio.zabano.presentation.mainActivity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Instant

/** The Leitner review from the drawer: the cards due, answers that move boxes, filters. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class FlashcardReviewTest {
    @get:Rule(order = 0)
    val app = TestApp()

    @get:Rule(order = 1)
    val reported = ActivityReported(app)

    @get:Rule(order = 2)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun aReviewRoundMovesKnownCardsUpAndUnknownOnesBack() {
        // Due today are the new train card and station, last seen four days ago in box 3. Morning,
        // reviewed just now in box 2, is not due, so the count is 2.
        val train = app.card(1, "train")
        val station = app.card(2, "station", box = 3, reviewedAt = Instant.now().minusSeconds(4 * 86400))
        app.card(3, "morning", box = 2, reviewedAt = Instant.now())
        compose.openDrawerItem("لایتنر (مرور)")
        compose.waitForText("مرور امروز: 2")
        compose.tap("مرور فلش کارت های امروز")
        compose.waitForText("train")
        // Easy moves train from box 1 to 2, and hard sends station from 3 back to 1 and counts a
        // failure.
        compose.tap("آسان")
        compose.waitForText("station")
        compose.tap("سخت")
        compose.waitForText("کارتی برای مرور نیست")
        // The objects card returned are the server's own, so they show its changes.
        assertEquals(2, train["leitner_box"].asInt)
        assertEquals(1, station["leitner_box"].asInt)
        assertEquals(1, station["fail_count"].asInt)
    }

    @Test
    fun theBoxesCountCardsAndABoxOrAnEpisodeFiltersThem() {
        app.card(1, "train")
        app.card(2, "station", box = 3, reviewedAt = Instant.now())
        app.card(3, "ticket", episode = 31)
        compose.openDrawerItem("لایتنر (مرور)")
        compose.waitForText("جعبه 3")
        compose.tap("جعبه 3")
        compose.waitForText("station")
        assertEquals(0, compose.onAllNodesWithText("train").fetchSemanticsNodes().size)
        compose.tapIcon("Back")
        // The search finds the film Morning Words, and choosing its Story 1 (episode 31) lists
        // ticket alone.
        compose.onNodeWithText("جستجوی قسمت").performTextInput("Morning")
        compose.tap("Story 1")
        compose.waitForText("ticket")
        assertEquals(0, compose.onAllNodesWithText("train").fetchSemanticsNodes().size)
    }
}
