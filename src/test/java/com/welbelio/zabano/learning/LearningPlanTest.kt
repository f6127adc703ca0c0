package com.welbelio.zabano.learning

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import com.welbelio.zabano.TestApp
import com.welbelio.zabano.presentation.mainActivity.MainActivity
import com.welbelio.zabano.review.openDrawerItem
import com.welbelio.zabano.stubs.LearningPart
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The learning plan from the drawer's grouped menu: the plan, its roadmap and my conversations. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class LearningPlanTest {
    @get:Rule(order = 0)
    val app = TestApp()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun thePlanItsRoadmapAndMyConversationsShowAndAConversationOpensTheChat() {
        // The server holds a plan for the user with its first lesson done.
        app.server.learning.plans += LearningPart.Plan(900, app.user!!.id, "2026-01-01T00:00:00Z")
            .apply { status[501] = "completed" }
        // Opening a film's chat first gives the user a conversation for the list.
        compose.tap("Movies and series")
        compose.tap("The Station")
        compose.waitForText("Two friends miss the last train", substring = true)
        compose.tapDescribed("Chat")
        compose.waitForText("Let's talk about \"The Station\"", substring = true)
        // Two backs: out of the chat, then out of the film's detail.
        repeat(2) {
            compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
            compose.waitForIdle()
        }

        compose.openDrawerItem("پیشرفت")
        compose.waitForText("Everyday English")
        compose.see("1 از 3 درس")
        compose.see("Asking the way")
        // The conversation, listed under its film's title, reopens the same chat.
        compose.tap("The Station")
        compose.waitForText("Let's talk about \"The Station\"", substring = true)
    }

    @Test
    fun backFromANewConversationWithoutAFilmLeavesTheChat() {
        compose.openDrawerItem("پیشرفت")
        compose.waitForText("مکالمه‌ها")
        // The top bar's buttons: back, then add.
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))[1].performClick()
        compose.waitForText("What would you like to talk about today?", substring = true)
        compose.tapDescribed("ArrowBack")
        // Waits for the chat to close before looking for the list again.
        compose.waitUntil(30_000) { !compose.shows("talk about today", substring = true) }
        compose.waitForText("مکالمه‌ها")
    }
}
