package com.welbelio.zabano.learning

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.welbelio.zabano.TestApp
import com.welbelio.zabano.presentation.mainActivity.MainActivity
import com.welbelio.zabano.review.openDrawerItem
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** My conversations with the tutor, from the drawer's grouped menu. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class ConversationsTest {
    @get:Rule(order = 0)
    val app = TestApp()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun aChatAboutAFilmIsListedAndReopens() {
        compose.tap("Movies and series")
        compose.tap("The Station")
        compose.tapDescribed("Chat")
        compose.waitForText("Let's talk about \"The Station\"", substring = true)
        repeat(2) {
            compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
            compose.waitForIdle()
        }

        compose.openDrawerItem("گفتار")
        compose.tap("The Station")
        compose.waitForText("Let's talk about \"The Station\"", substring = true)
    }
}
