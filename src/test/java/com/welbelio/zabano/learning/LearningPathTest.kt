package com.welbelio.zabano.learning

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.welbelio.zabano.TestApp
import com.welbelio.zabano.presentation.mainActivity.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The learning path from the bottom tab "Units": units, activities and the patterns by kind. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Microphone::class])
class LearningPathTest {
    @get:Rule(order = 0)
    val app = TestApp()

    @get:Rule(order = 1)
    val microphone = MicrophoneAllowed()

    @get:Rule(order = 2)
    val compose = createAndroidComposeRule<MainActivity>()

    private val done get() = app.server.learning.completedPatterns[app.user!!.id].orEmpty()

    private fun openActivity(title: String) {
        app.user!!.hasSubscription = true
        compose.tap("Units")
        compose.tapDescribed("Greetings")
        compose.tap(title)
    }

    @Test
    fun lockedUnitWithoutSubscriptionLeadsToThePackages() {
        compose.tap("Units")
        waitForIcon("Locked") // once who_am_i has answered
        compose.tapDescribed("At the Station")
        compose.waitForText("Buy a subscription")
    }

    @Test
    fun theUsersOwnLevelIsMarked() {
        app.user!!.preferences!!.level = 1
        compose.tap("Units")
        waitForIcon("Crown")
    }

    @Test
    @Config(qualifiers = "w400dp-h1000dp") // the text question sits below the default screen's fold
    fun openUnitShowsItsActivitiesAndAVideoActivityItsPatterns() {
        openActivity("Watch and answer")
        compose.waitForText("Hello, I am Anna")
        // Fill the gaps, then the text question: each wrong, then right.
        answer("are", check = 0)
        compose.waitForText("دوباره تلاش کن")
        answer("is", check = 0)
        compose.waitForText("درست!")
        answer("Doctor", check = 1)
        compose.waitForText("دوباره تلاش کن")
        answer("Teacher", check = 1)
        compose.waitUntil(30_000) { compose.onAllNodesWithText("درست!").fetchSemanticsNodes().size == 2 }
    }

    private fun answer(choice: String, check: Int) {
        compose.tap(choice)
        // A new choice drops the last check's verdict until the next check.
        compose.waitUntil(30_000) { !compose.shows("دوباره تلاش کن") }
        compose.onAllNodesWithText("بررسی پاسخ")[check].performClick()
    }

    @Test
    fun aVideoPlaysToItsEndAndIsDone() {
        openActivity("Watch and answer")
        // The seed's video is a data: URL of 10 ms of silence, which the player here plays to its end.
        compose.tap("Hello, I am Anna")
        // The player's position moves with the clock that the test advances.
        waitForNext("آفرین!")
        assertTrue(1001 in done)
        compose.tap("باشه")
        compose.waitForText("Watch and answer")
    }

    @Test
    fun imageQuestionsAnsweredWronglyComeBackUntilAnsweredRightly() {
        openActivity("Vocabulary")
        compose.tap("train")
        waitForIcon("اشتباه")
        // Which picture is the train: the apple is wrong.
        tapPicture(1)
        compose.tap("بررسی پاسخ")
        // The retry round asks both again; only when both are right does it end.
        waitForNext("apple")
        compose.tap("apple")
        tapPicture(0)
        compose.tap("بررسی پاسخ")
        waitForNext("آفرین!")
        assertTrue(done.containsAll(listOf(1051, 1052)))
    }

    /** Waits until [condition] holds while the main looper runs and its clock moves on (pauses, calls started there). */
    private fun waitWithClock(condition: () -> Boolean) = compose.waitUntil(30_000) {
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        condition()
    }

    /** Waits for [text]: the next question follows a pause. */
    private fun waitForNext(text: String) = waitWithClock { compose.shows(text) }

    /** Waits until the server has [pattern] as done. */
    private fun waitForDone(pattern: Int) = waitWithClock { pattern in done }

    private fun waitForIcon(description: String) =
        compose.waitUntil(30_000) { compose.onAllNodesWithContentDescription(description).fetchSemanticsNodes().isNotEmpty() }

    /** Taps the [index]th answer picture: a wide clickable node without text. */
    private fun tapPicture(index: Int) {
        val picture = hasClickAction() and SemanticsMatcher("a picture") { it.size.width > 100 && SemanticsProperties.Text !in it.config }
        waitWithClock { compose.onAllNodes(picture and isEnabled()).fetchSemanticsNodes().size == 2 }
        compose.onAllNodes(picture)[index].performClick()
    }

    @Test
    fun grammarMarksARightChoiceAndAWrongOne() {
        openActivity("Grammar exercises")
        compose.tap("are")
        waitForIcon("درست")
        waitForNext("I ___ Ben")
        compose.tap("is")
        waitForIcon("اشتباه")
    }

    @Test
    fun aRoleplayRunsToItsEndAsTheCharacterSpeakingSecond() {
        openActivity("Roleplay")
        compose.tapDescribed("Ben")
        // Anna's line is a short silence, played through as the clock moves on: then it is Ben's turn.
        waitWithClock { compose.onAllNodesWithContentDescription("ضبط").fetchSemanticsNodes().isNotEmpty() }
        say("Hello Anna, I am Ben")
        waitForNext("آفرین!")
    }

    @Test
    fun aRoleplayLineWithoutAudioStillHandsTheTurnOn() {
        app.server.store.seed.getAsJsonArray("learning_patterns").map { it.asJsonObject }
            .first { it["id"].asInt == 1041 }.getAsJsonObject("content").remove("audio")
        openActivity("Roleplay")
        compose.tapDescribed("Ben")
        waitWithClock { compose.onAllNodesWithContentDescription("ضبط").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun writeAndCompareChecksTheWrittenSentence() {
        openActivity("Write and compare")
        compose.tap("1")
        write("nice to meat you")
        compose.waitForText("دوباره تلاش کن")
        write(" nice to meet YOU ")
        compose.waitForText("درست نوشتی!")
        waitForDone(1031)
    }

    private fun write(text: String) {
        compose.tap("نوشتن")
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement(text)
        compose.tap("بررسی پاسخ")
    }

    @Test
    fun repeatAndCompareScoresTheSpokenSentence() {
        openActivity("Repeat and compare")
        compose.tapDescribed("تمرین")
        say("Nice to see you")
        // Compared by the server's speech stand-in: three of the four words were heard.
        waitForDone(1021)
        compose.waitForText("دقت تلفظ: 75%")
    }

    private fun say(words: String) {
        Microphone.speech = words
        compose.tapDescribed("ضبط")
        compose.tapDescribed("توقف")
    }

    @Test
    fun anActivityStaysLockedUntilTheOneBeforeItIsDone() {
        openActivity("Assessment")
        assertFalse(compose.shows("How do you greet someone in the morning?"))
        app.server.learning.completedPatterns.getOrPut(app.user!!.id) { mutableSetOf() } += listOf(1051, 1052)
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.tapDescribed("Greetings")
        compose.tap("Assessment")
        compose.tap("Good night")
        waitForIcon("اشتباه")
        waitForNext("She ___ from Spain")
        compose.tap("is")
        waitForIcon("درست")
    }
}
