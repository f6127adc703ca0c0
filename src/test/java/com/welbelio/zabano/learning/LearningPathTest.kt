package com.welbelio.zabano.learning

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasSetTextAction
import com.welbelio.zabano.TestApp
import com.welbelio.zabano.presentation.mainActivity.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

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
        compose.tapDescribed("At the Station")
        compose.waitForText("Buy a subscription")
    }

    @Test
    fun openUnitShowsItsActivitiesAndAVideoActivityItsPatterns() {
        openActivity("Watch and answer")
        compose.waitForText("Hello, I am Anna")
        compose.tap("is")
        compose.tap("بررسی پاسخ")
        compose.waitForText("درست!")
    }

    @Test
    fun vocabularyMarksAWrongChoiceAndGrammarARightOne() {
        openActivity("Vocabulary")
        compose.tap("train")
        compose.waitUntil(30_000) { compose.onAllNodesWithContentDescription("اشتباه").fetchSemanticsNodes().isNotEmpty() }

        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.tap("Grammar exercises")
        compose.tap("are")
        compose.waitUntil(30_000) { compose.onAllNodesWithContentDescription("درست").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun roleplayStartsWithTheChosenCharacter() {
        openActivity("Roleplay")
        compose.tapDescribed("Ben")
        compose.waitForText("Hi, I am Anna")
    }

    @Test
    fun writeAndCompareChecksTheWrittenSentence() {
        openActivity("Write and compare")
        compose.tap("1")
        write("nice to meat you")
        compose.waitForText("دوباره تلاش کن")
        write(" nice to meet YOU ")
        compose.waitForText("درست نوشتی!")
        compose.waitUntil(30_000) { 1031 in done }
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
        compose.waitUntil(30_000) { 1021 in done }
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
        compose.waitUntil(30_000) { compose.onAllNodesWithContentDescription("اشتباه").fetchSemanticsNodes().isNotEmpty() }
    }
}
