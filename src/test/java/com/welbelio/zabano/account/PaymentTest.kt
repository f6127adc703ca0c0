/*
 * Each test logs in an onboarded user, opens the first locked unit of the learning path and picks
 * the one-month package, then tries either a voucher or one way to pay. PaymentStandIn decides
 * what the billing call returns, and app.server.payment decides what the server accepts. The
 * result is read from the screen and from the user's subscription flag on the server.
 */
package com.welbelio.zabano.account

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.welbelio.zabano.TestApp
import com.welbelio.zabano.presentation.mainActivity.MainActivity
import ir.cafebazaar.poolakey.PaymentStandIn
import ir.cafebazaar.poolakey.entity.PurchaseInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Buying a package, from a locked unit of the learning path. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class PaymentTest {
    @get:Rule(order = 0)
    val fresh = FreshInstall()

    /**
     * The defaults store a user who is logged in and onboarded, with the intro already seen.
     */
    @get:Rule(order = 1)
    val app = TestApp()

    @get:Rule(order = 2)
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun billingAnswersUnpaidAgain() = PaymentStandIn.reset()

    private fun openLockedUnit() {
        scrollTo(hasText("Units"))
        compose.onAllNodesWithText("Units").onFirst().performClick()
        scrollTo(hasContentDescription(LOCKED_UNIT))
        scrollTo(hasContentDescription("Locked")) // once who_am_i has answered
        compose.onAllNodesWithContentDescription(LOCKED_UNIT).onFirst().performClick()
    }

    /** Waits until a node matching [matcher] shows, scrolling the screen's lists to it. */
    private fun scrollTo(matcher: SemanticsMatcher) = compose.waitUntil(30_000) {
        // Each poll tries every scrollable list; a list without the node throws, and runCatching
        // lets the loop go on to the next list.
        val lists = compose.onAllNodes(hasScrollAction())
        for (i in lists.fetchSemanticsNodes().indices) runCatching { lists[i].performScrollToNode(matcher) }
        compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
    }

    private fun choosePackage() {
        openLockedUnit()
        compose.waitForText("One month")
        compose.onNodeWithText("One month").performClick()
    }

    /**
     * Scrolls first, because on the 780 dp tall screen the button may lie below the visible area.
     */
    private fun click(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()

    @Test
    fun packagesAndAVoucherLowerThePriceAnUnknownOneFails() {
        choosePackage()
        // The unknown voucher fails; WELCOME20 then takes 30,000 off the 150,000 price, leaving
        // 120,000.
        compose.waitForText("150,000")
        compose.field().performTextInput("NOPE")
        click("اعمال کد")
        compose.waitForText("The request failed. Please try again.")
        compose.field().performTextReplacement("WELCOME20")
        click("اعمال کد")
        compose.waitForText("120,000")
    }

    @Test
    fun bazaarUnpaidStaysLockedAPurchaseTheServerAcceptsUnlocks() {
        choosePackage()
        click("پرداخت با بازار")
        compose.waitForIdle()
        // Idling, pausing half a second and idling again gives a late billing answer time to
        // arrive before the check that nothing was unlocked.
        Thread.sleep(500)
        compose.waitForIdle()
        assertFalse(app.user!!.hasSubscription)

        // Billing now returns a purchase of pr150000 with this token, and the server is told that
        // the same token was sold for that product, so the server accepts the purchase.
        PaymentStandIn.nextPurchase = PurchaseInfo("pr150000", "bazaar-token-1")
        app.server.payment.bazaarSold("bazaar-token-1", "pr150000")
        click("پرداخت با بازار")
        compose.waitForText("Payment complete")
        compose.waitForText("Your One month subscription is active.")
        assertTrue(app.user!!.hasSubscription)
    }

    @Test
    fun websitePaymentOpensItsPage() {
        choosePackage()
        click("پرداخت از سایت")
        compose.waitUntil(30_000) { shownWebPage(compose.activity.window.decorView) != null }
        // single fails unless exactly one payment was started; that payment's uid belongs in the
        // page path.
        val uid = app.server.payment.started.single().uid
        val page = java.net.URI(shownWebPage(compose.activity.window.decorView)!!)
        // Port and path are compared as one pair, so a failure shows both; the host is not
        // checked.
        assertEquals(java.net.URI(app.server.baseUrl).port to "/api/payment/gateway/$uid/", page.port to page.path)
        assertFalse(app.user!!.hasSubscription)
    }

    companion object {
        /** The locked unit of the learning seed (stubs/seed/learning.json). */
        const val LOCKED_UNIT = "At the Station"
    }
}
