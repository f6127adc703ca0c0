/*
 * Opens a film's detail from the drawer and follows the first Words entry to an episode's content
 * learning.
 */
package com.welbelio.zabano.player

import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import com.welbelio.zabano.TestApp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Content learning, opened from an episode of a film's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ContentLearningTest {
    @get:Rule(order = 0) val app = TestApp()
    @get:Rule(order = 1) val compose = appRule()

    @Test
    fun anEpisodesWordsOpenItsContentLearning() {
        compose.drawer("فیلم و سریال")
        compose.await("The Station")
        compose.tap("The Station")
        compose.await("Episode 2")
        compose.texts("Words").onFirst().performClick()
        // Waiting until Episode 2 is gone makes sure the detail screen has closed, so the Episode
        // 1 seen next comes from the new screen and not from the detail list.
        compose.until { compose.texts("Episode 2").fetchSemanticsNodes().isEmpty() }
        compose.await("Episode 1")
        compose.await("Two friends miss the last train and talk until morning.")
    }
}
