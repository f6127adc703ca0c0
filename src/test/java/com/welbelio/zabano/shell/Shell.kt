/*
 * Shared waits for the shell tests. Each one polls the semantics tree, matching substrings in the
 * unmerged tree, until its condition holds or the timeout passes. On a timeout it prints the whole
 * unmerged tree and rethrows an AssertionError that names the text. allViews serves tests that
 * inspect classic views, such as a WebView, under the decor view.
 */
package com.welbelio.zabano.shell

import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString

/** Waits until [text] shows (substring), printing the screen when it never does. */
fun ComposeTestRule.waitUntilShown(text: String, timeoutMillis: Long = 30_000) {
    // waitUntil signals a timeout by throwing, and the throwable is caught here so the screen can
    // be printed first.
    try {
        waitUntil(timeoutMillis) { onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: Throwable) {
        println("NEVER SHOWN: $text\n" + onRoot(useUnmergedTree = true).printToString())
        throw AssertionError("\"$text\" never showed", e)
    }
}

/** Waits until no node shows [text] (substring), printing the screen when one still does. */
fun ComposeTestRule.waitUntilGone(text: String, timeoutMillis: Long = 30_000) {
    try {
        waitUntil(timeoutMillis) { onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
    } catch (e: Throwable) {
        println("STILL SHOWN: $text\n" + onRoot(useUnmergedTree = true).printToString())
        throw AssertionError("\"$text\" still shows", e)
    }
}

/**
 * Waits until a content description shows, matched as a substring.
 */
fun ComposeTestRule.waitUntilDescribed(description: String, timeoutMillis: Long = 30_000) {
    try {
        waitUntil(timeoutMillis) { onAllNodesWithContentDescription(description, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: Throwable) {
        println(onRoot(useUnmergedTree = true).printToString())
        throw AssertionError("\"$description\" never showed", e)
    }
}

/** Every view under [root], itself included. */
fun allViews(root: android.view.View): List<android.view.View> =
    listOf(root) + ((root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())
