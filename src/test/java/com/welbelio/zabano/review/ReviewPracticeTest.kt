/*
 * Drives the review tab against three seeded cards, two still being learned and one learned, and
 * checks the tab split, the search filter and a card's detail drawer. The tab labels carry the
 * counts, so the 2 and the 1 in them follow from the seeding, and changing the seed changes the
 * labels the test taps. The detail test finds the opened card on the stub server by its view
 * count, because the tap picks whichever play icon comes first.
 */
package com.welbelio.zabano.review

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.welbelio.zabano.TestApp
import com.welbelio.zabano.presentation.mainActivity.MainActivity
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The review tab: the learning and learned lists, search, a card's detail; the reels. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class ReviewPracticeTest {
    @get:Rule(order = 0)
    val app = TestApp()

    @get:Rule(order = 1)
    val reported = ActivityReported(app) {
        card(1, "train")
        card(2, "station")
        card(3, "morning", learned = true)
    }

    @get:Rule(order = 2)
    val compose = createAndroidComposeRule<MainActivity>()

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theTabListsLearningAndLearnedCardsAndSearches() {
        compose.tap("Review")
        compose.waitForText("در حال یادگیری 2")
        compose.waitForText("station")
        compose.waitForText("train")
        assertFalse(shown("morning"))
        compose.tap("یادگرفته شده 1")
        compose.waitForText("morning")
        assertFalse(shown("train"))
        compose.tap("در حال یادگیری 2")
        compose.onNode(hasSetTextAction()).performTextInput("stat")
        compose.waitUntil(30_000) { shown("station") && !shown("train") }
        // Back on the tab, a query typed in the search's first second stays once it has settled.
        compose.tap("Units")
        // With the clock held, the tab is entered and the query is typed only 100 ms in, inside
        // its first second. Releasing the clock and advancing 2,000 ms lets what the tab does on
        // entry run past the typed text.
        compose.mainClock.autoAdvance = false
        compose.onNodeWithText("Review").performClick()
        compose.mainClock.advanceTimeBy(100)
        compose.onNode(hasSetTextAction()).performTextInput("stat")
        compose.mainClock.autoAdvance = true
        compose.mainClock.advanceTimeBy(2_000)
        compose.waitUntil(30_000) { shown("station") && !shown("train") }
        // After that settling, the field must still hold the typed query rather than be reset.
        compose.onNode(hasSetTextAction()).assert(hasText("stat"))
    }

    @Test
    fun aCardsDetailShowsItAndCountsTheView() {
        compose.tap("Review")
        compose.waitForText("train")
        compose.tapIcon("Huge-icon/multimedia and audio/solid/play")
        val cards = app.server.store.flashcards
        // Exactly one card with one view shows that the tap counted a single view.
        compose.waitUntil(30_000) { cards.count { it["times_seen"].asInt == 1 } == 1 }
        // The detail drawer repeats the chosen card's sentence, with its translation.
        val sentence = cards.single { it["times_seen"].asInt == 1 }["text"].asString
        compose.waitUntil(30_000) { compose.onAllNodesWithText(sentence).fetchSemanticsNodes().size == 2 }
        compose.waitForText("ترجمه")
    }
}
