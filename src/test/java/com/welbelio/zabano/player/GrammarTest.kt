package com.welbelio.zabano.player

import androidx.compose.ui.test.hasText
import com.welbelio.zabano.TestApp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick

/** Grammar lessons from the home, and the word detail sheet their words open. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h900dp")
class GrammarTest {
    @get:Rule(order = 0) val app = TestApp()
    @get:Rule(order = 1) val compose = appRule()

    @Test
    fun aTopicsWordOpensItsDetailWithTheDictionaryPages() {
        compose.await("گرامر")
        compose.tap("گرامر")
        compose.await("گذشته ساده")
        compose.tap("Regular verbs")
        compose.await("Adding -ed")
        // Taps "missed" inside the sentence that holds it.
        compose.onNode(hasText("we missed the train", substring = true)).clickWord("missed")
        compose.await("Lemma: miss")
        compose.await("از دست دادن")
        // The drawer has an item of that name too: the sheet's tab is the last.
        compose.texts("دیکشنری").onLast().performClick()
        // Waits until any WebView has loaded the page whose heading is the tapped word.
        compose.until { webViews().any { shadowOf(it).lastLoadDataWithBaseURL?.data?.contains("<h1>missed</h1>") == true } }
    }
}
