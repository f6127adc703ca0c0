/*
 * Runs quizzes against the fake server. The drawer's quiz is built from the user's five flashcards
 * and scores 20 per right answer. A lesson's quiz asks its three words.
 */
package com.welbelio.zabano.player

import com.welbelio.zabano.TestApp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The quiz of the drawer, built by the server from the user's flashcards; a lesson's quiz, from its words. */
@RunWith(RobolectricTestRunner::class)
class QuizTest {
    @get:Rule(order = 0) val app = TestApp()
    @get:Rule(order = 1) val compose = appRule()

    @Test
    fun fullQuizWithARightAndAWrongAnswerShowsItsResult() {
        app.addFlashcards(EPISODE_11_WORDS)
        compose.drawer("کوییز")
        compose.await("1/5")
        // The newest card comes first: answer it right, every other one wrong.
        EPISODE_11_WORDS.reversed().forEachIndexed { i, (word, translation) ->
            compose.await("${i + 1}/5")
            compose.await(word)
            // The reversed list is quiet, station, morning, missed, train. Each later word gets
            // the first other translation: قطار, or از دست دادن for train itself.
            val pick = if (i == 0) translation else EPISODE_11_WORDS.first { it.second != translation }.second
            compose.tap(pick)
            // Three seconds of looper time let the app move on to the next question after an
            // answer.
            compose.pass(3)
        }
        compose.await("شما به  1 سوال", substring = true)
        compose.await("امتیاز شما از این کوییز 20", substring = true)
    }

    @Test
    fun aLessonsQuizAsksThatLessonsWords() {
        compose.drawer("واژه آموزی")
        compose.tap("Travel")
        compose.await("At the station")
        compose.tap("کوییز")
        listOf("train" to "قطار", "station" to "ایستگاه", "morning" to "صبح").forEachIndexed { i, (word, translation) ->
            compose.await("${i + 1}/3")
            compose.await(word)
            compose.tap(translation)
            compose.pass(3)
        }
        compose.await("امتیاز شما از این کوییز 100", substring = true)
    }

    @Test
    fun fewerFlashcardsThanTheQuizNeedsShowsNotEnough() {
        // Four cards, one short of five, give the not-enough message instead of a quiz.
        app.addFlashcards(EPISODE_11_WORDS.take(4))
        compose.drawer("کوییز")
        compose.await("You need at least 5 flashcards to start a quiz.")
    }
}
