/*
 * Searches the drawer's dictionary and checks what the fake server finds in its subtitles. A found
 * word lists its sentences, a flashcard made from one stores that sentence, and the grammar tab
 * describes it. A word in no subtitle shows Nothing found.
 */
package com.welbelio.zabano.player

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.welbelio.zabano.TestApp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The drawer's dictionary, clips searched in the subtitles on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h900dp")
class DictionaryTest {
    @get:Rule(order = 0) val app = TestApp()
    @get:Rule(order = 1) val compose = appRule()

    private fun search(word: String) {
        compose.drawer("دیکشنری")
        compose.await("Dictionary")
        compose.onNode(hasSetTextAction() and hasText("Word")).performTextInput(word)
        compose.onAllNodesWithContentDescription("search").onFirst().performClick()
    }

    @Test
    fun aWordFindsItsClipsWithTheirGrammarAndOneBecomesAFlashcard() {
        search("train")
        compose.await("We missed the last train.")
        compose.await("The first train arrives at six.")
        // The first add button belongs to the first clip, so the stored card's word is that clip's
        // whole sentence, not the searched word.
        compose.onAllNodesWithContentDescription("add flashcard").onFirst().performClick()
        // The save goes over the network, so the store is polled while looper time passes.
        compose.until { app.server.store.flashcards.isNotEmpty() }
        assertEquals("We missed the last train.", app.server.store.flashcards.single()["word"].asString)
        compose.tap("گرامر")
        compose.await("\"We missed the last train.\" is in the past simple tense, active voice.")
    }

    @Test
    fun aWordInNoSubtitleFindsNothing() {
        search("zebra")
        compose.await("Nothing found")
    }
}
