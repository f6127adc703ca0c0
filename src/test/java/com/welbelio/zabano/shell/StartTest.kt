/*
 * Runs one start test per stored state, four in all, and each waits for the text of the screen
 * that state should land on.
 */
package com.welbelio.zabano.shell

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import com.welbelio.zabano.TestApp
import com.welbelio.zabano.presentation.mainActivity.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters

/** The real start (ZabanoApplication → MainActivity → NavGraph) lands on the screen of the stored state. */
@RunWith(ParameterizedRobolectricTestRunner::class)
class StartTest(introSeen: Boolean, loggedIn: Boolean, onboarded: Boolean, private val shows: String) {
    /**
     * TestApp stores intro seen, login and onboarding before the compose rule launches
     * MainActivity.
     */
    @get:Rule(order = 0)
    val app = TestApp(introSeen, loggedIn, onboarded)

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun startsOnTheScreenOfTheStoredState() {
        compose.waitUntilShown(shows)
    }

    companion object {
        /**
         * Each row gives intro seen, logged in, onboarded, then the expected text, and the name
         * pattern labels each run by the first three.
         */
        @JvmStatic
        @Parameters(name = "intro {0}, logged in {1}, onboarded {2}")
        fun states() = listOf(
            arrayOf(false, false, false, "Welcome to Zabano"),
            arrayOf(true, false, false, "Enter your phone number"),
            arrayOf(true, true, true, "Categories"),
            arrayOf(true, true, false, "کد معرف"),
        )
    }
}
