package com.welbelio.zabano.player

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsNodeInteractionCollection
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.welbelio.zabano.presentation.mainActivity.MainActivity
import kotlinx.coroutines.Dispatchers
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.printToString
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.welbelio.zabano.TestApp
import com.welbelio.zabano.ui.theme.ElectricBlue
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.shadows.ShadowLooper

/**
 * The app from MainActivity, its screens' own coroutines on the main thread as on a device (the
 * test rule's default runs them unconfined, so they resume on OkHttp's threads and cannot toast).
 */
@OptIn(ExperimentalTestApi::class)
fun appRule() = createAndroidComposeRule<MainActivity>(Dispatchers.Main)

/** Words of episode 11's subtitles with their translations in the seed's dictionary. */
val EPISODE_11_WORDS = listOf("train" to "قطار", "missed" to "از دست دادن", "morning" to "صبح", "station" to "ایستگاه", "quiet" to "ساکت")

/** Saves flashcards of episode 11 for the logged-in user, as the app would through the server. */
fun TestApp.addFlashcards(words: List<Pair<String, String>>) {
    // The newest token issued to the user; user!! fails here unless a user is logged in.
    val token = server.store.tokensOf(user!!).last().access
    words.forEach { (word, translation) ->
        val body = """{"base_movie_file":"m","grammatical_json":"","movie":"1","word_rel":null,"word_rel_id":null,
            "episode":11,"text":"$word","time_end":2.5,"time_start":0.0,"translation":"$translation","word":"$word",
            "word_translation":"$translation","sentence_rel":null,"type":"word"}"""
        // The path is appended with no slash, so baseUrl must end in one.
        val request = Request.Builder().url(server.baseUrl + "education/flashcards").header("Authorization", "Bearer $token")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        // Every card must come back 201; otherwise the check fails with the server's body as its
        // message. The response is closed either way.
        OkHttpClient().newCall(request).execute().use { check(it.code == 201) { it.body?.string().orEmpty() } }
    }
}

/** The English translations of episode 11's subtitle lines (0-2.5 s, 2.5-5 s, 5-8 s). */
val EPISODE_11_LINES = listOf("We did not catch the last train.", "We should wait until morning.", "It is calm at the station tonight.")

/** Which of episode 11's lines the player's subtitle list marks as playing (in the theme's primary colour), or null. */
fun ComposeTestRule.playingLine(): String? = EPISODE_11_LINES.singleOrNull { line ->
    val layouts = mutableListOf<TextLayoutResult>()
    // The action fills layouts; a line not composed yet leaves it empty, so it never counts as
    // playing.
    texts(line).fetchSemanticsNodes().firstOrNull()?.config?.get(SemanticsActions.GetTextLayoutResult)?.action?.invoke(layouts)
    // singleOrNull gives null when no line, or more than one, has this colour.
    layouts.firstOrNull()?.layoutInput?.style?.color == ElectricBlue
}

/** The position, in whole seconds, that the player's controls show ("mm:ss/mm:ss"). */
fun ComposeTestRule.shownSeconds(): Int = texts("/", substring = true).fetchSemanticsNodes()
    .map { it.config[SemanticsProperties.Text].joinToString() }.first { it.matches(Regex("\\d+:\\d\\d/\\d+:\\d\\d")) }
    .let { it.substringBefore(":").toInt() * 60 + it.substringAfter(":").substringBefore("/").toInt() }

/**
 * The unmerged tree finds texts inside merged rows, such as a subtitle line's single words.
 */
fun ComposeTestRule.texts(text: String, substring: Boolean = false): SemanticsNodeInteractionCollection =
    onAllNodesWithText(text, substring = substring, useUnmergedTree = true)

/** Waits until [text] shows (network answers come on other threads), letting the main looper's time pass. */
fun ComposeTestRule.await(text: String, substring: Boolean = false, timeout: Long = 30_000) {
    // The timeout runs on the wall clock, not on the looper's time.
    val end = System.currentTimeMillis() + timeout
    while (texts(text, substring).fetchSemanticsNodes().isEmpty()) {
        if (System.currentTimeMillis() > end) {
            // The tree goes to the log before failing, to show what was on screen instead.
            dump()
            throw AssertionError("\"$text\" did not show")
        }
        // Real time lets other threads deliver their answers; looper time then runs what they
        // posted and the app's delays.
        Thread.sleep(50)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        waitForIdle()
    }
}

/** Lets [seconds] of the main looper's time pass (the app's delays run on it). */
fun ComposeTestRule.pass(seconds: Long) {
    // Only the looper's time moves here; other threads get no real time to keep up, which is what
    // passInSteps adds.
    ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS)
    waitForIdle()
}

/**
 * Lets [seconds] of the main looper's time pass a second at a time, with real time before each second for the
 * other threads (the player's, whose position follows this clock; the network's) to take their work and keep up.
 */
fun ComposeTestRule.passInSteps(seconds: Int) = repeat(seconds) {
    // 100 ms of real time for each second of looper time.
    Thread.sleep(100)
    pass(1)
}

/** Taps the first node showing [text], scrolled into view first. */
fun ComposeTestRule.tap(text: String, substring: Boolean = false) {
    texts(text, substring).onFirst().performScrollTo().performClick()
    waitForIdle()
}

/** Waits for [condition], letting the main looper's time pass (a tap's work may be posted for later). */
fun ComposeTestRule.until(condition: () -> Boolean) {
    // At most 50 tries, each one second of app time and about 100 ms of real time; the last check
    // fails with a message.
    repeat(50) {
        if (condition()) return
        passInSteps(1)
    }
    check(condition()) { "condition not met" }
}

/** Opens the drawer from the catalog's top bar and picks [item]. */
fun ComposeTestRule.drawer(item: String) {
    await("Movies and series")
    // The first node with this description is the button that opens the drawer.
    onAllNodesWithContentDescription("search icon").onFirst().performClick()
    waitForIdle()
    tap(item)
}

fun ComposeTestRule.dump() {
    // Every root is printed, so dialogs and sheets show in the dump too.
    val roots = onAllNodes(isRoot(), useUnmergedTree = true)
    repeat(roots.fetchSemanticsNodes().size) { println(roots[it].printToString()) }
}

/** The web views of every window (a bottom sheet has its own). */
fun webViews(): List<WebView> {
    // WindowManagerGlobal keeps the root view of every window in mViews; both are reached by
    // reflection.
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    // Depth first, each view before its children, the root included.
    fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
    return ReflectionHelpers.getField<List<View>>(global, "mViews").flatMap(::all).filterIsInstance<WebView>()
}

/**
 * Taps the link of [word] in a text's node, as Compose 1.8's performFirstLinkClick does (text has
 * no glyph widths here, so the word has no place to touch).
 */
fun SemanticsNodeInteraction.clickWord(word: String) {
    // Only the node's first annotated string is searched.
    val text = fetchSemanticsNode().config[SemanticsProperties.Text].first()
    val link = text.getLinkAnnotations(0, text.length).map { it.item }
        .first { (it as? LinkAnnotation.Clickable)?.tag == word } as LinkAnnotation.Clickable
    link.linkInteractionListener!!.onClick(link)
}
