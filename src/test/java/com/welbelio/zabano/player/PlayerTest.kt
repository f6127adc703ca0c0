package com.welbelio.zabano.player

import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import android.Manifest
import com.welbelio.zabano.TestApp
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Issue 10: an episode in the player, from a film's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class PlayerTest {
    @get:Rule(order = 0) val app = TestApp()
    @get:Rule(order = 1) val compose = appRule()

    private fun play() {
        compose.drawer("فیلم و سریال")
        compose.await("The Station")
        compose.tap("The Station")
        compose.await("Episode 1")
        compose.onNodeWithContentDescription("Play Episode 1").performClick()
        compose.await("ما آخرین قطار را از دست دادیم.")
    }

    @Test
    fun anEpisodesSubtitlesShowInEnglishAndPersian() {
        play()
        compose.await("It is calm at the station tonight.")
        compose.await("ایستگاه امشب ساکت است.")
    }

    @Test
    fun aWordsTooltipAddsItToTheFlashcardsTheTabLists() {
        play()
        compose.tap("missed ")
        compose.await("از دست دادن", substring = true)
        compose.await(" (VERB)")
        compose.onAllNodesWithContentDescription("add flashcard").onLast().performClick()
        compose.until { app.server.store.flashcards.isNotEmpty() }
        assertEquals("missed", app.server.store.flashcards.single()["word"].asString)
        compose.texts("فلش کارت").onLast().performClick()
        compose.await("missed")
        // The card's menu opens its actions: learned, pronounce, remove (all under the menu's name).
        val actions = "Huge-icon/menu/outline/menu-circle-vertical 01"
        compose.onNodeWithContentDescription(actions).performClick()
        compose.onAllNodesWithContentDescription(actions)[0].performClick()
        compose.until { app.server.store.flashcards.single()["is_learned"].asBoolean }
        // The actions stay open while the snackbar shows.
        compose.onAllNodesWithContentDescription(actions)[2].performClick()
        compose.until { app.server.store.flashcards.isEmpty() }
    }

    @Test
    fun thePlayersQuizTabSaysWhenFlashcardsAreTooFew() {
        app.addFlashcards(EPISODE_11_WORDS.take(4))
        play()
        compose.texts("کوییز").onLast().performClick()
        compose.await("You need at least 5 flashcards to start a quiz.")
    }

    @Test
    fun theCurrentSentencesGrammarAndPartsOfSpeech() {
        play()
        compose.onNodeWithContentDescription("گرامر").performClick()
        compose.await("\"We missed the last train.\" is in the past simple tense, active voice.")
        compose.await("Persons: first person plural")
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.onNodeWithContentDescription("اجزا").performClick()
        compose.await("VERB")
        compose.await("NOUN")
    }

    @Test
    fun repeatAndCompareScoresTheRecordingAgainstTheSentence() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        app.server.player.recogniser = { "we missed the train" }
        play()
        compose.onNodeWithContentDescription("تو بگو").performClick()
        compose.await("تلفظ کن")
        compose.texts("تلفظ کن").onLast().performClick()
        compose.await("دارم میشنوم")
        compose.texts("دارم میشنوم").onLast().performClick()
        // "last" was not heard: four words of five.
        compose.await("دقت تلفظ: 80%")
    }
}
