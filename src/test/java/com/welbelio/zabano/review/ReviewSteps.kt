package com.welbelio.zabano.review

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import com.welbelio.zabano.TestApp
import org.junit.rules.ExternalResource
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo

/** Waits until a node with [text] shows (network answers arrive on OkHttp's threads). */
fun AndroidComposeTestRule<*, *>.waitForText(text: String, substring: Boolean = false, timeout: Long = 30_000) {
    // Unlike the player's helpers, this searches the merged tree.
    waitUntil(timeout) { onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty() }
}

/** Clicks the first node showing [text], once it shows. */
fun AndroidComposeTestRule<*, *>.tap(text: String, substring: Boolean = false) {
    waitForText(text, substring)
    onAllNodesWithText(text, substring = substring).onFirst().performClick()
    waitForIdle()
}

/** Opens the catalog layout's drawer (its menu button comes first) and picks the item [label]. */
fun AndroidComposeTestRule<*, *>.openDrawerItem(label: String) {
    // The catalog's top bar must be up before its first "search icon" node opens the drawer.
    waitUntil(30_000) { onAllNodesWithContentDescription("search icon").fetchSemanticsNodes().isNotEmpty() }
    onAllNodesWithContentDescription("search icon").onFirst().performClick()
    waitForIdle()
    waitForText(label)
    // The item is scrolled into view first, since it may lie below the drawer's visible part.
    onAllNodesWithText(label).onFirst().performScrollTo().performClick()
    waitForIdle()
}

/** Scrolls the lists to [text] (a lazy list composes only what shows, a paged one loads on). */
fun AndroidComposeTestRule<*, *>.scrollTo(text: String) {
    val lists = onAllNodes(hasScrollToNodeAction())
    for (i in 0 until lists.fetchSemanticsNodes().size) {
        // A list without the text throws; that is ignored so every list gets tried.
        runCatching { lists[i].performScrollToNode(hasText(text)) }
    }
    waitForIdle()
}

/** Scrolls to [text] and clicks it. */
fun AndroidComposeTestRule<*, *>.scrollAndTap(text: String) {
    scrollTo(text)
    tap(text)
}

/**
 * Put between TestApp (order 0) and the compose rule. [before] runs before the app starts (e.g.
 * cards the start screens should count). When the activity stops at the end of a test,
 * the app reports its time in the app to the server from a background thread; this waits until
 * that report has reached the server before TestApp shuts the server down.
 */
class ActivityReported(private val app: TestApp, private val before: TestApp.() -> Unit = {}) : ExternalResource() {
    // Runs with the app as receiver, before the compose rule launches the activity.
    override fun before() = app.before()

    override fun after() {
        val until = System.currentTimeMillis() + 30_000
        // Waits up to 30 s for the report to set lastActivityAt. After that it returns without
        // failing.
        while (app.user?.lastActivityAt == null && System.currentTimeMillis() < until) Thread.sleep(20)
        // A further 200 ms before TestApp shuts the server down.
        Thread.sleep(200)
    }
}

/** Clicks the first icon described as [description]. */
fun AndroidComposeTestRule<*, *>.tapIcon(description: String) {
    // Waits up to 30 s for the icon; the first node with the description is clicked.
    waitUntil(30_000) { onAllNodesWithContentDescription(description).fetchSemanticsNodes().isNotEmpty() }
    onAllNodesWithContentDescription(description).onFirst().performClick()
    waitForIdle()
}
