/*
 * Runs the placement test through MainActivity with the microphone shadowed. Each answer waits for
 * the record button, records and submits, and the fake server gets one upload per answer whose
 * size sets its score. The rules run in order, so the app's server and the microphone permission
 * are ready before the activity starts.
 */
package com.welbelio.zabano.learning

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.welbelio.zabano.TestApp
import com.welbelio.zabano.presentation.mainActivity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The placement test from the home card: spoken questions answered by recording, then the results. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Microphone::class])
class PlacementTest {
    @get:Rule(order = 0)
    val app = TestApp()

    @get:Rule(order = 1)
    val microphone = MicrophoneAllowed()

    @get:Rule(order = 2)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Taps record only once it is enabled, then ends the recording, which sends it.
     */
    private fun answer() {
        compose.waitUntil(30_000) { compose.onAllNodes(hasText("ضبط پاسخ") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.tap("ضبط پاسخ")
        compose.tap("پایان و ارسال پاسخ")
    }

    @Test
    fun questionsAnsweredByRecordingEndInResultsPerSkill() {
        compose.tap("تعیین سطح")
        compose.waitForText("Tell me about your family.")
        compose.tap("پخش سوال")
        compose.waitUntil(30_000) { app.server.learning.spokenTexts == listOf("Tell me about your family.") }

        answer()
        compose.waitForText("Describe what you did last weekend.")
        // Only the later two recordings take the new size, so the uploads are 3200, 6400 and 6400.
        Microphone.bytes = 6_400
        answer()
        compose.waitForText("What do you usually eat for breakfast?")
        answer()
        // 3200 bytes score 62, 6400 bytes 94: the level and each skill's score from its answers.
        compose.see("B2")
        // The mean of 62, 94 and 94 is 250 / 3, about 83.3, shown as 83.
        compose.see("میانگین امتیاز: 83")
        compose.see("62 (1)")
        compose.see("روانی")
        assertEquals(listOf(3_200L, 6_400L, 6_400L), app.server.learning.placementUploads)
    }

    @Test
    fun aFailedUploadShowsItsError() {
        // An empty recording is refused by the server with a 400, and the screen stays on the
        // first question.
        Microphone.bytes = 0
        compose.tap("تعیین سطح")
        answer()
        compose.waitForText("Placement submit failed: 400", substring = true)
        compose.waitForText("Tell me about your family.")
    }
}
