package com.welbelio.zabano.player

import androidx.compose.ui.test.SemanticsNodeInteractionCollection
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.printToString
import com.welbelio.zabano.TestApp
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.shadows.ShadowLooper

/** Words of episode 11's subtitles with their translations in the seed's dictionary. */
val EPISODE_11_WORDS = listOf("train" to "قطار", "missed" to "از دست دادن", "morning" to "صبح", "station" to "ایستگاه", "quiet" to "ساکت")

/** Saves flashcards of episode 11 for the logged-in user, as the app would through the server. */
fun TestApp.addFlashcards(words: List<Pair<String, String>>) {
    val token = server.store.tokensOf(user!!).last().access
    words.forEach { (word, translation) ->
        val body = """{"base_movie_file":"m","grammatical_json":"","movie":"1","word_rel":null,"word_rel_id":null,
            "episode":11,"text":"$word","time_end":2.5,"time_start":0.0,"translation":"$translation","word":"$word",
            "word_translation":"$translation","sentence_rel":null,"type":"word"}"""
        val request = Request.Builder().url(server.baseUrl + "education/flashcards").header("Authorization", "Bearer $token")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { check(it.code == 201) { it.body?.string().orEmpty() } }
    }
}

fun ComposeTestRule.texts(text: String, substring: Boolean = false): SemanticsNodeInteractionCollection =
    onAllNodesWithText(text, substring = substring, useUnmergedTree = true)

/** Waits until [text] shows (network answers come on other threads). */
fun ComposeTestRule.await(text: String, substring: Boolean = false, timeout: Long = 10_000) {
    try {
        waitUntil(timeout) { texts(text, substring).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: Throwable) {
        dump()
        throw e
    }
}

/** Lets [seconds] of the main looper's time pass (the app's delays run on it). */
fun ComposeTestRule.pass(seconds: Long) {
    ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS)
    waitForIdle()
}

/** Opens the drawer from the catalog's top bar and picks [item]. */
fun ComposeTestRule.drawer(item: String) {
    await("Movies and series")
    onAllNodesWithContentDescription("search icon").onFirst().performClick()
    waitForIdle()
    texts(item).onFirst().performScrollTo().performClick()
    waitForIdle()
}

fun ComposeTestRule.dump() = println(onRoot(useUnmergedTree = true).printToString())
