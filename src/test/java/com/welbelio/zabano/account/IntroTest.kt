package com.welbelio.zabano.account

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import com.welbelio.zabano.TestApp
import com.welbelio.zabano.presentation.mainActivity.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** First start: the intro, then login. */
@RunWith(RobolectricTestRunner::class)
class IntroTest {
    @get:Rule(order = 0)
    val fresh = FreshInstall()

    @get:Rule(order = 1)
    val app = TestApp(introSeen = false, loggedIn = false)

    @get:Rule(order = 2)
    val compose = createAndroidComposeRule<MainActivity>()

    /** Taps the [text] button once its page has settled on screen; the pager keeps the page before it, off screen, while its button has focus. */
    private fun tapShown(text: String) {
        compose.waitForIdle()
        val width = compose.onRoot().fetchSemanticsNode().size.width
        val buttons = compose.onAllNodesWithText(text)
        val shown = { buttons.fetchSemanticsNodes().indexOfLast { it.boundsInRoot.left >= 0f && it.boundsInRoot.right <= width } }
        compose.waitUntil(30_000) { shown() >= 0 }
        buttons[shown()].performClick()
    }

    @Test
    fun introPagesThenLogin() {
        tapShown("Continue")
        compose.waitForText("Learn English with movies and series")
        tapShown("Continue")
        tapShown("Get started")
        compose.waitForText("Enter your phone number")
    }
}
