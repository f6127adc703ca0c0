/*
 * Drives the tutor chat through MainActivity under Robolectric while TestApp's server records what
 * the app sends. The rules run in order, so the server and microphone permission exist before the
 * activity starts. Each test opens the chat from the film "The Station", acts by tapping text and
 * content descriptions, then checks the screen and the server's stored conversation.
 */
package com.welbelio.zabano.learning

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performTextReplacement
import com.welbelio.zabano.TestApp
import com.welbelio.zabano.presentation.mainActivity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The chat with the tutor, started from a film's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Microphone::class], qualifiers = "w400dp-h1000dp")
class ChatTest {
    @get:Rule(order = 0)
    val app = TestApp()

    @get:Rule(order = 1)
    val microphone = MicrophoneAllowed()

    @get:Rule(order = 2)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * single() throws unless the server holds exactly one conversation, so every test relies on
     * opening the chat creating just one.
     */
    private val conversation get() = app.server.learning.conversations.single()

    private fun openChatOfAFilm() {
        compose.tap("Movies and series")
        compose.tap("The Station")
        compose.waitForText("Two friends miss the last train", substring = true)
        compose.tapDescribed("Chat")
        // Seeing the greeting shows that the conversation exists and already holds its first
        // message.
        compose.waitForText("Let's talk about \"The Station\"", substring = true)
    }

    /**
     * Replacing rather than appending means a second call leaves only the new text in the first
     * editable field.
     */
    private fun type(text: String) =
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement(text)

    @Test
    fun aTextMessageGetsTheTutorsReplyAndItsCorrection() {
        openChatOfAFilm()
        type("i like the last train")
        compose.tapDescribed("Send")
        compose.waitForText("You wrote 5 words", substring = true)
        compose.waitForText("i like the last train → I like the last train.")
        // Three messages here are the greeting, the typed message and the tutor's reply.
        assertEquals(3, conversation.messages.size)

        // Reopened, the chat shows its history from the server.
        compose.activityRule.scenario.recreate()
        compose.see("i like the last train")
        compose.see("You wrote 5 words", substring = true)
    }

    @Test
    fun aVoiceMessageIsSentAndAReplyCanBeHeard() {
        openChatOfAFilm()
        compose.tapDescribed("Record")
        // The first tap starts the recording and the second stops it.
        compose.tapDescribed("Record")
        compose.tapDescribed("Send")
        // The stand-in transcribes the 3200-byte recording as four seconds of speech.
        compose.waitForText("i spoke for 4 seconds → I spoke for 4 seconds.")
        // The reply is spoken as it arrives; the greeting when asked.
        val (greeting, reply) = conversation.messages.first().text to conversation.messages.last().text
        // The exact list also proves that the greeting was not spoken on its own before the reply.
        compose.waitUntil(30_000) { app.server.learning.spokenTexts == listOf(reply) }
        compose.tapDescribed("Speak")
        compose.waitUntil(30_000) { app.server.learning.spokenTexts == listOf(reply, greeting) }
    }

    @Test
    fun aFailedVoiceMessageIsResentWithItsRecording() {
        openChatOfAFilm()
        // The server loses the conversation while the recording is sent, and has it back for the
        // retry.
        val lost = conversation
        app.server.learning.conversations.remove(lost)
        compose.tapDescribed("Record")
        compose.tapDescribed("Record")
        compose.tapDescribed("Send")
        // The send fails while the conversation is missing, so the test waits for the Retry button
        // before restoring the conversation.
        compose.waitUntil(30_000) { compose.onAllNodesWithContentDescription("Retry").fetchSemanticsNodes().isNotEmpty() }
        app.server.learning.conversations += lost
        compose.tapDescribed("Retry")
        compose.waitForText("i spoke for 4 seconds → I spoke for 4 seconds.")
    }

    @Test
    fun anEmptyMessageIsNotSent() {
        openChatOfAFilm()
        type("   ")
        // With whitespace only, no Send button exists, and the server still holds only the
        // greeting.
        assertEquals(0, compose.onAllNodesWithContentDescription("Send").fetchSemanticsNodes().size)
        assertEquals(1, conversation.messages.size)

        // Back leads to the film's detail.
        compose.tapDescribed("ArrowBack")
        // The Chat button reappearing confirms the detail screen is back before its text is
        // checked.
        compose.waitUntil(30_000) { compose.onAllNodesWithContentDescription("Chat").fetchSemanticsNodes().isNotEmpty() }
        compose.waitForText("Two friends miss the last train", substring = true)
    }
}
