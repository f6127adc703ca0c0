/*
 * Walks the word-learning path from the drawer entry to the Travel category and its lesson against
 * the stub server, with no cards seeded. openLesson is the shared way in, and it ends once the
 * lesson's hint text shows, so the tests start on the lesson's first word. Each test then checks
 * its result in the stub server's stores rather than on screen alone.
 */
package com.welbelio.zabano.review

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import com.welbelio.zabano.TestApp
import com.welbelio.zabano.presentation.mainActivity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Word learning from the drawer: categories, a category's lessons, a lesson (its quiz: QuizTest). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class WordLearningTest {
    @get:Rule(order = 0)
    val app = TestApp()

    @get:Rule(order = 1)
    val reported = ActivityReported(app)

    @get:Rule(order = 2)
    val compose = createAndroidComposeRule<MainActivity>()

    private fun openLesson() {
        compose.openDrawerItem("واژه آموزی")
        compose.tap("Travel")
        compose.tap("مرور")
        compose.waitForText("یه لمس کافیه تا کلمه رو تو فیلم ها ببینی!")
    }

    @Test
    fun aLessonIsWalkedWordByWordAndCompleted() {
        openLesson()
        // The lesson starts on its first word, and each next-word click must bring up the
        // following one: station, then morning.
        for (word in listOf("station", "morning")) {
            compose.onAllNodesWithContentDescription("next word").onFirst().performClick()
            compose.waitForText(word)
        }
        compose.tap("پایان درس")
        compose.waitForText("درس تمام شد")
        // The user's completed lessons must hold exactly lesson 1, and the !! fails the test if
        // the user has none.
        assertEquals(setOf(1), app.server.review.completedLessons[app.user!!.id]!!.keys)
    }

    @Test
    fun aClipOfAWordGoesToFlashcards() {
        openLesson()
        compose.tap("train")
        compose.waitForText("The Station")
        compose.scrollAndTap("افزودن به فلشکارت ها")
        compose.waitUntil(30_000) { app.server.store.flashcards.isNotEmpty() }
        val card = app.server.store.flashcards.single()
        assertEquals(app.user!!.id, card["user_id"].asInt)
        // The stored card's word is the clip's sentence, not the tapped word.
        assertEquals("We missed the last train.", card["word"].asString)
    }

    @Test
    fun theLessonsPageOn() {
        compose.openDrawerItem("واژه آموزی")
        compose.tap("Travel")
        compose.waitForText("At the station")
        // Seven lessons, five a page: the last comes with the second page.
        compose.scrollTo("Quiet places")
        compose.waitForText("Quiet places")
    }
}
