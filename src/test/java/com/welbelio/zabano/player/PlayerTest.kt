/*
 * Plays episode 1 of The Station, whose subtitles and two-minute length come from the fake server.
 * The tests cover the controls, subtitle list, watch progress, word tooltip, flashcard tab, quiz,
 * grammar and pronunciation practice. Each test starts with play(), which goes through the drawer
 * and the film's detail. Time moves by passing the main looper's clock, which runs the app's
 * delays. shownSeconds and playingLine read the position and the highlighted line back from the
 * screen.
 */
package com.welbelio.zabano.player

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties.ProgressBarRangeInfo
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import android.Manifest
import android.provider.Settings
import com.welbelio.zabano.TestApp
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An episode in the player, from a film's detail. */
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
        // The first line's Persian shows once the subtitles have arrived.
        compose.await("ما آخرین قطار را از دست دادیم.")
    }

    /** The clickable row of the subtitle list that holds [word]. */
    private fun line(word: String) = compose.onNode(hasClickAction() and hasAnyChild(hasText(word)))

    @Test
    fun theControlsPauseSeekReplayLoopSlowDownAndChooseSubtitles() {
        play()
        val playPause = compose.onNodeWithContentDescription("Play/Pause")
        playPause.performClick()
        // The position is read while paused, and three seconds of looper time must leave it the
        // same.
        val paused = compose.shownSeconds()
        compose.pass(3)
        assertEquals(paused, compose.shownSeconds())
        playPause.performClick()
        compose.until { compose.shownSeconds() > paused }
        // Forward and back step to the next or previous line's start, where the player goes on.
        compose.onNodeWithContentDescription("Forward Button").performClick()
        // Two steps from the line playing land on the third line (5-8 s), and one step back lands
        // on the second (2.5-5 s).
        compose.onNodeWithContentDescription("Forward Button").performClick()
        compose.pass(1)
        assertEquals(EPISODE_11_LINES[2], compose.playingLine())
        compose.onNodeWithContentDescription("Replay Button").performClick()
        compose.pass(1)
        assertEquals(EPISODE_11_LINES[1], compose.playingLine())
        // The seek bar; at the end, play starts the episode again.
        compose.onNode(SemanticsMatcher("seek bar") { it.config.getOrElseNullable(ProgressBarRangeInfo) { null }?.range?.endInclusive == 120_000f })
            .performSemanticsAction(SemanticsActions.SetProgress) { it(119_000f) }
        compose.until { compose.shownSeconds() >= 119 }
        // Two more seconds run past the end, so the next tap of play restarts at the first line.
        compose.pass(2)
        playPause.performClick()
        compose.until { compose.playingLine() == EPISODE_11_LINES[0] }
        // The loop keeps playing the first line.
        compose.onNodeWithContentDescription("حالت تکرار").performClick()
        compose.pass(8)
        // Without the loop, 8 s from the first line would show at least 8. Under 4 means playing
        // went back to the first line's start.
        assertTrue(compose.shownSeconds() < 4)
        compose.onNodeWithContentDescription("حالت تکرار").performClick()
        // Half speed: 8 s of playing move the player 4 s on.
        compose.onNodeWithContentDescription("settings").performClick()
        // The speed slider is the one ranging from 0.5 to 1, and 0.5 is half speed.
        compose.onNode(SemanticsMatcher("speed") { it.config.getOrElseNullable(ProgressBarRangeInfo) { null }?.range == 0.5f..1f })
            .performSemanticsAction(SemanticsActions.SetProgress) { it(0.5f) }
        compose.onNodeWithContentDescription("Close").performClick()
        compose.pass(1)
        val before = compose.shownSeconds()
        playPause.performClick()
        // The player's own thread takes the play: measure once the shown position moves, over 8 s in steps.
        compose.until { compose.shownSeconds() > before }
        val slow = compose.shownSeconds()
        compose.passInSteps(8)
        // At half speed, 8 s of looper time should move about 4 s. The range of 3 to 5 allows for
        // whole seconds shown.
        assertTrue("${compose.shownSeconds()}", compose.shownSeconds() - slow in 3..5)
        // The subtitle sheet turns off the Persian, the English and then the learning line.
        compose.texts("زیرنویس").onFirst().performClick()
        compose.texts("Fa").onFirst().performClick()
        assertTrue(compose.texts("بیا تا صبح صبر کنیم.").fetchSemanticsNodes().isEmpty())
        compose.texts("En").onFirst().performClick()
        assertTrue(compose.texts(EPISODE_11_LINES[1]).fetchSemanticsNodes().isEmpty())
        compose.texts("learning").onFirst().performClick()
        assertTrue(compose.texts("wait ").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun theSubtitleListFollowsThePlayerAndATappedLineSeeksThere() {
        play()
        // The highlight must move through the second and third lines in turn as the episode plays.
        compose.until { compose.playingLine() == EPISODE_11_LINES[1] }
        compose.until { compose.playingLine() == EPISODE_11_LINES[2] }
        // Past the last line, none is playing.
        compose.until { compose.playingLine() == null }
        // Tapping the line holding "wait " seeks to its start at 2.5 s, which reads back as 2 or 3
        // whole seconds.
        line("wait ").performClick()
        compose.pass(1)
        assertEquals(EPISODE_11_LINES[1], compose.playingLine())
        assertTrue(compose.shownSeconds() in 2..3)
    }

    @Test
    fun threeMinutesOfPlayingAreSentAsWatchProgress() {
        play()
        // The episode lasts two minutes: back to its first line before it ends.
        compose.pass(100)
        line("missed ").performClick()
        // The player's own thread takes the seek: measure once the shown position moves on from the line's start.
        compose.until { compose.shownSeconds() in 1..5 }
        compose.pass(70)
        // Some 170 s of playing have passed here, short of the 180 s at which progress is sent.
        // The next wait's one-second steps reach it.
        assertTrue(app.server.player.watchedSeconds.isEmpty())
        compose.until { app.server.player.watchedSeconds.isNotEmpty() }
        assertEquals(180L, app.server.player.watchedSeconds[app.user!!.id])
        // The saved position, in milliseconds, is keyed by user and episode 11. Seventy seconds
        // plus the waiting steps after the seek put it between 70000 and 90000.
        val position = app.server.player.positions[app.user!!.id to 11]!!
        assertTrue("$position", position in 70_000..90_000)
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
        // A second add of the same word is refused with a message, leaving one card in the store.
        compose.onAllNodesWithContentDescription("add flashcard").onLast().performClick()
        compose.await("این لغت قبلا اضافه شده")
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
        // Removal empties the server's store first, and then the word leaves the tab's list.
        compose.until { compose.texts("missed").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun aWordsDetailListsItsSynonymsAndAntonyms() {
        play()
        compose.tap("missed ")
        compose.onAllNodesWithContentDescription("word detail").onLast().performClick()
        compose.await(" مترادف-متضاد ")
        compose.tap(" مترادف-متضاد ")
        compose.await("Synonyms: lost")
        compose.await("Antonyms: caught")
    }

    @Test
    fun thePlayersQuizTabSaysWhenFlashcardsAreTooFew() {
        // Four cards are saved through the server before the player opens, one short of the five a
        // quiz needs.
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
        // Going back closes what the grammar button opened, so the parts-of-speech button can be
        // reached.
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.onNodeWithContentDescription("اجزا").performClick()
        compose.await("VERB")
        compose.await("NOUN")
    }

    @Test
    fun repeatAndCompareFirstAsksForTheMicrophoneWithoutOpeningTheSettings() {
        play()
        compose.onNodeWithContentDescription("تو بگو").performClick()
        compose.await("برای تمرین تلفظ نیاز به دسترسی میکروفون میباشد لطفا دسترسی دهید")
        compose.texts("برای تمرین تلفظ نیاز به دسترسی میکروفون میباشد لطفا دسترسی دهید").onLast().performClick()
        compose.waitForIdle()
        val activity = shadowOf(compose.activity)
        assertTrue(Manifest.permission.RECORD_AUDIO in activity.lastRequestedPermission.requestedPermissions)
        // Every activity the app started is drained from the shadow's queue, and none may be the
        // app's settings page.
        val started = generateSequence { activity.nextStartedActivity }.map { it.action }.toList()
        assertTrue(started.toString(), Settings.ACTION_APPLICATION_DETAILS_SETTINGS !in started)
    }

    @Test
    fun repeatAndCompareScoresTheRecordingAgainstTheSentence() {
        // With the permission already granted, practice goes straight to recording.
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
