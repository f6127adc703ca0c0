package com.welbelio.zabano.review

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo

/** Waits until a node with [text] shows (network answers arrive on OkHttp's threads). */
fun AndroidComposeTestRule<*, *>.waitForText(text: String, substring: Boolean = false, timeout: Long = 10_000) {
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
    waitUntil(10_000) { onAllNodesWithContentDescription("search icon").fetchSemanticsNodes().isNotEmpty() }
    onAllNodesWithContentDescription("search icon").onFirst().performClick()
    waitForIdle()
    waitForText(label)
    onAllNodesWithText(label).onFirst().performScrollTo().performClick()
    waitForIdle()
}
