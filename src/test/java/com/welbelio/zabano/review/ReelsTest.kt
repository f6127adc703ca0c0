/*
 * Seeds two flashcards, opens the review tab's reels, and checks that swiping moves between the
 * two cards and that answering marks only the card on screen as learned on the stub server. The
 * rules nest by their order. TestApp is outermost, ActivityReported seeds the cards before the
 * activity launches, and the compose rule is innermost, so MainActivity starts on the seeded data
 * and is torn down before the server stops.
 */
package com.welbelio.zabano.review

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.swipeUp
import org.junit.Assert.assertEquals
import com.welbelio.zabano.TestApp
import com.welbelio.zabano.presentation.mainActivity.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The reels from the review tab: one clip per card, swipe to the next, tap to pause. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class ReelsTest {
    @get:Rule(order = 0)
    val app = TestApp()

    @get:Rule(order = 1)
    val reported = ActivityReported(app) {
        card(1, "train")
        card(2, "station", episode = 12)
    }

    @get:Rule(order = 2)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun reelsShowOneCardAtATimeAndMoveOnBySwipeOrAnswer() {
        compose.tap("Review")
        compose.waitForText("train")
        compose.tap("مرور")
        compose.waitForText("1/2")
        // The order of the reels is not fixed. If "train" is gone once the counter shows 1/2, the
        // first reel is "station" and first is true.
        val first = compose.onAllNodesWithText("train").fetchSemanticsNodes().isEmpty()
        compose.onNode(hasScrollAction()).performTouchInput { swipeUp() }
        compose.waitForText("2/2")
        compose.onNode(hasScrollAction()).performTouchInput { swipeDown() }
        compose.waitForText("1/2")
        // "I know it" marks the card on screen learned and moves to the next one.
        compose.tap("بلدم!")
        compose.waitForText("2/2")
        // single fails unless exactly one stored card is learned.
        val known = app.server.store.flashcards.single { it["is_learned"].asBoolean }
        assertEquals(if (first) "station" else "train", known["word"].asString)
        assertEquals(1, known["times_seen"].asInt)
    }
}
