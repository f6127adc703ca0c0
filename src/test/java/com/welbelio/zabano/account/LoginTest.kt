/*
 * Each test starts with no stored user and drives the login screens through their visible text and
 * the field helper. It checks the outcome both on screen and in the server's store, which a test
 * can also seed beforehand or read for the OTP codes it issued. Where the flow leaves the login
 * screens, the test waits on the result instead: the pushed token reaching the server, a finishing
 * activity, or the web page opened by the terms link.
 */
package com.welbelio.zabano.account

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.stevdzasan.onetap.OneTapSignInStandIn
import com.welbelio.zabano.TestApp
import com.welbelio.zabano.presentation.mainActivity.MainActivity
import com.welbelio.zabano.stubs.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** Login from the start: phone + OTP, password, forgotten password, one-tap, the terms link. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class LoginTest {
    /**
     * Rules run by their order, so the activity launches only after the two rules before it have
     * set up their state.
     */
    @get:Rule(order = 0)
    val fresh = FreshInstall()

    /**
     * Only loggedIn is off: the intro counts as seen, so the app opens at the phone step.
     */
    @get:Rule(order = 1)
    val app = TestApp(loggedIn = false)

    @get:Rule(order = 2)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Text whose appearance marks the preferences step, where a user who is not yet onboarded
     * lands after login.
     */
    private val preferencesShown = "کد معرف (اختیاری)"

    private fun enterPhone(phone: String) {
        compose.waitForText("Enter your phone number")
        compose.field().performTextInput(phone)
        compose.onNodeWithText("Continue").performClick()
    }

    /**
     * Preferences set on the server mark the user as onboarded, so the login goes on to the
     * catalog.
     */
    private fun onboardedUser(phone: String, password: String) =
        app.server.store.addUser(phone, password).also { it.preferences = Preferences(2, 2, 2, dailyGoal = 10) }

    @Test
    fun otpLoginOfANewUserMovesTheStartToThePreferencesAndSendsThePushToken() {
        // Firebase is started and a token stored before the login, so the token already exists
        // when the login finishes.
        startFirebase(compose.activity)
        storeFcmToken(compose.activity, "fcm-token-3")
        enterPhone("09120000001")
        compose.waitForText("Verification code")
        // The server returns the code it issued for this phone; the !! fails the test here if none
        // was sent.
        compose.field().performTextInput(app.server.otpFor("09120000001")!!)
        compose.onNodeWithText("Continue").performClick()
        compose.waitForText(preferencesShown)
        // The token task reports on the main looper, which the test's thread runs.
        compose.waitUntil(30_000) {
            // Runs queued main-looper work on each poll, so the token callback can reach the
            // server while the wait goes on.
            shadowOf(Looper.getMainLooper()).idle()
            app.server.store.userByPhone("09120000001")!!.pushTokens.any { it.token == "fcm-token-3" }
        }
    }

    @Test
    fun emptyPhoneSendsNothingAndAWrongCodeShowsItsMessage() {
        compose.waitForText("Enter your phone number")
        compose.onNodeWithText("Continue").performClick()
        compose.waitForIdle()
        // No user and no OTP for an empty phone exist, so the tap on an empty field reached
        // nothing on the server.
        assertTrue(app.server.store.allUsers().size == 0 && app.server.otpFor("") == null)
        compose.onNodeWithText("Enter your phone number").assertExists()

        enterPhone("09120000001")
        compose.waitForText("Verification code")
        compose.field().performTextInput("12345")
        // Five digits are too few, so Continue stays disabled.
        compose.onNodeWithText("Continue").assertIsNotEnabled()
        // Picks a six-digit code that cannot match the issued one: if the server sent 111111 the
        // test types 222222, and otherwise 111111.
        val wrong = if (app.server.otpFor("09120000001") == "111111") "222222" else "111111"
        compose.field().performTextReplacement(wrong)
        compose.onNodeWithText("Continue").performClick()
        compose.waitForText("اطلاعات وارد شده صحیح نمیباشد!")
    }

    @Test
    fun passwordLoginOfAnOnboardedUserMovesTheStartToTheCatalog() {
        onboardedUser("09120000002", "secret1")
        enterPhone("09120000002")
        compose.waitForText("Enter your password")
        compose.field().performTextInput("wrong-1")
        compose.onNodeWithText("Continue").performClick()
        compose.waitForText("اطلاعات وارد شده صحیح نمیباشد")
        compose.field().performTextReplacement("secret1")
        compose.onNodeWithText("Continue").performClick()
        compose.waitForText(CATALOG_SHOWN)
    }

    @Test
    fun backFromThePhoneLeavesTheApp() {
        compose.waitForText("Enter your phone number")
        compose.activity.onBackPressedDispatcher.onBackPressed()
        compose.waitForIdle()
        assertTrue(compose.activity.isFinishing)
    }

    @Test
    fun forgottenPasswordGoesBackToOtpAndSetsANewOne() {
        val user = onboardedUser("09120000003", "secret1")
        enterPhone("09120000003")
        compose.waitForText("Forgot your password?")
        compose.onNodeWithText("Forgot your password?").performClick()
        compose.waitForText("Verification code")
        compose.field().performTextInput(app.server.otpFor("09120000003")!!)
        compose.onNodeWithText("Continue").performClick()
        compose.waitForText("Password")

        // The hint gives the length from which the button comes; short or unequal passwords keep it away.
        compose.onNodeWithText("Your password must be at least 6 characters long.").assertExists()
        // Five letters in both fields is too short, so no Continue node exists at all.
        compose.field(0).performTextInput("newpa")
        compose.field(1).performTextInput("newpa")
        compose.waitForIdle()
        assertEquals(0, compose.onAllNodesWithText("Continue").fetchSemanticsNodes().size)
        // Now newpas stands against newpa: long enough but unequal, so there is still no button.
        compose.field(0).performTextInput("s")
        compose.waitForIdle()
        assertEquals(0, compose.onAllNodesWithText("Continue").fetchSemanticsNodes().size)
        // Both fields now read newpas, so the button appears, and that is the password the server
        // ends up storing.
        compose.field(1).performTextInput("s")
        compose.onNodeWithText("Continue").performClick()
        compose.waitForText(CATALOG_SHOWN)
        assertEquals("newpas", user.password)
    }

    @Test
    fun oneTapWithoutAnAccountStaysAndWithATokenLogsIn() {
        // With no token set yet, the first tap leaves the screen in place and creates no user.
        compose.waitForText("ورود با گوگل")
        compose.onNodeWithText("ورود با گوگل").performClick()
        compose.waitForText("ورود با گوگل")
        assertTrue(app.server.store.allUsers().isEmpty())

        // With a token set, the next tap logs in; the new user lands on preferences and can be
        // found on the server by that token.
        OneTapSignInStandIn.nextTokenId = "google-id-token-1"
        compose.onNodeWithText("ورود با گوگل").performClick()
        compose.waitForText(preferencesShown)
        assertNotNull(app.server.store.userByGoogleToken("google-id-token-1"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real glyph widths: the link's words have a place to tap
    fun theTermsLinkOpensThePrivacyPage() {
        val link = "قوانین و حریم خصوصی"
        compose.waitForText(link, substring = true)
        val node = compose.onNodeWithText(link, substring = true, useUnmergedTree = true).performScrollTo()
        val config = node.fetchSemanticsNode().config
        // Reads the text layout through the semantics action, which fills the list it is given.
        val layout = mutableListOf<TextLayoutResult>().also { config[SemanticsActions.GetTextLayoutResult].action!!(it) }.first()
        // Takes the box of the link's middle character within the whole text, so the tap lands
        // inside the link span.
        val box = layout.getBoundingBox(config[SemanticsProperties.Text].first().text.indexOf(link) + link.length / 2)
        node.performTouchInput { click(box.center) }
        compose.waitUntil(30_000) { shownWebPage(compose.activity.window.decorView) == "https://app.example/terms-and-privacy" }
    }
}
