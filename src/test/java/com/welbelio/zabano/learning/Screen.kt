package com.welbelio.zabano.learning

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.printToString

// Small steps of a user on the screen, for the learning tests.

/** Waits until [text] shows (network results arrive on real threads), up to 30 s. */
fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) {
    waitUntil(timeoutMillis = 30_000) {
        // The unmerged tree finds text inside merged nodes such as buttons.
        onAllNodesWithText(text, substring = substring, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }
}

/** Waits for [text], scrolls the list holding it into view where needed, and taps it. */
fun ComposeTestRule.tap(text: String, substring: Boolean = false) {
    see(text, substring)
    // Taps the first match in the merged tree, so the click reaches the clickable parent.
    onAllNodesWithText(text, substring = substring).onFirst().performClick()
    // Lets the tap's recomposition settle before the next step.
    waitForIdle()
}

/** Waits until [text] is in a list on screen, scrolling the lists to it. */
fun ComposeTestRule.see(text: String, substring: Boolean = false) {
    waitUntil(timeoutMillis = 30_000) {
        val lists = onAllNodes(hasScrollAction())
        for (i in lists.fetchSemanticsNodes().indices) {
            // performScrollToNode throws for lists that don't hold the node, so those failures are
            // ignored.
            runCatching { lists[i].performScrollToNode(hasText(text, substring = substring)) }
        }
        // Checked again after every list has been scrolled, on each poll.
        shows(text, substring)
    }
}

/** Taps the element described as [description] (an image or icon button) once it is enabled, scrolling to it first. */
fun ComposeTestRule.tapDescribed(description: String) {
    // Scrolling looks for the description whether enabled or not, but only an enabled element is
    // clicked.
    val enabled = hasContentDescription(description) and isEnabled()
    waitUntil(timeoutMillis = 30_000) {
        val lists = onAllNodes(hasScrollAction())
        for (i in lists.fetchSemanticsNodes().indices) {
            runCatching { lists[i].performScrollToNode(hasContentDescription(description)) }
        }
        onAllNodes(enabled).fetchSemanticsNodes().isNotEmpty()
    }
    onAllNodes(enabled).onFirst().performClick()
    waitForIdle()
}

fun ComposeTestRule.shows(text: String, substring: Boolean = false): Boolean =
    onAllNodesWithText(text, substring = substring, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

fun ComposeTestRule.dump(name: String) {
    waitForIdle()
    val roots = onAllNodes(isRoot(), useUnmergedTree = true)
    // Int.MAX_VALUE prints every root's whole tree, however deep.
    val text = roots.fetchSemanticsNodes().indices.joinToString("\n") { roots[it].printToString(Int.MAX_VALUE) }
    println("=====$name\n$text")
}
