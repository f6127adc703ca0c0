/*
 * Launches MainActivity by hand with a VIEW intent carrying a navigation deep link to film 1's
 * detail. It then checks that the detail loads and that its quiz action leaves the shell.
 */
package com.welbelio.zabano.shell

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import com.welbelio.zabano.R
import androidx.test.core.app.ActivityScenario
import com.welbelio.zabano.TestApp
import com.welbelio.zabano.presentation.mainActivity.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

/** The deep link movie_details_route/{movieId} opens that film's detail, whose actions work from there. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class DeepLinkTest {
    @get:Rule(order = 0)
    val app = TestApp()

    /**
     * An empty compose rule is used because the activity is launched below with its own intent
     * rather than by the rule.
     */
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    @Test
    fun theLinkOpensTheFilm() {
        // The scheme and host are the form androidx.navigation matches route deep links against,
        // and the last segment is the movieId.
        val link = Uri.parse("android-app://androidx.navigation/movie_details_route/1")
        ActivityScenario.launch<MainActivity>(
            Intent(Intent.ACTION_VIEW, link, RuntimeEnvironment.getApplication(), MainActivity::class.java)
        ).use {
            compose.waitUntilShown("Two friends miss the last train")
            compose.waitUntilShown("Episode 2")
            // An episode's quiz opens the quiz route, where the bottom bar hides.
            compose.onAllNodesWithText(RuntimeEnvironment.getApplication().getString(R.string.quiz))[0].performClick()
            compose.waitUntilGone(RuntimeEnvironment.getApplication().getString(R.string.categories))
        }
    }
}
