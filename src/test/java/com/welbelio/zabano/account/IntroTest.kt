package com.welbelio.zabano.account

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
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

    @Test
    fun introPagesThenLogin() {
        compose.onNodeWithText("Continue").performClick()
        compose.waitForText("Learn English with movies and series")
        compose.waitForIdle() // the pager may still hold the first page, off screen
        compose.onAllNodesWithText("Continue").onLast().performClick()
        compose.onNodeWithText("Get started").performClick()
        compose.waitForText("Enter your phone number")
    }
}
