// Stand-in for the app's server, for tests only (not the real server): the review endpoints.
// Word categories and their lessons (seed stubs/seed/review.json), lesson completion, and the
// Leitner review of the users' flashcards in store.flashcards (written by the player part).
package com.welbelio.zabano.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Instant
import java.time.temporal.ChronoUnit

class ReviewPart(private val store: StubStore) : StubPart {
    /** The highest Leitner box; a card there counts as already learned. */
    val topBox = 5

    /** Days after a review before a card of box n (index n-1) is due again. */
    private val intervalDays: List<Long> =
        store.seed.getAsJsonArray("leitner_interval_days")?.map { it.asLong } ?: listOf(0, 1, 3, 7, 14)

    private val categories: List<JsonObject> = objects("word_categories")
    private val lessons: List<JsonObject> = objects("word_lessons")

    /** user id -> lesson id -> completed_at. */
    val completedLessons = mutableMapOf<Int, MutableMap<Int, String>>()

    /** The clock the due dates are computed with; a test may move it on. */
    @Volatile
    var now: () -> Instant = { Instant.now() }

    private fun objects(section: String): List<JsonObject> =
        store.seed.getAsJsonArray(section)?.map { it.asJsonObject } ?: emptyList()

    override fun register(routes: Routes) {
        routes.get("education/categories/") { call ->
            call.requireUser()
            ok(toJson(categories.map { c ->
                jsonOf(
                    "id" to c["id"].asInt,
                    "title" to c["title"].asString,
                    "description" to c["description"].asString,
                    "image" to call.mediaUrl(c["image"].asString),
                )
            }))
        }

        routes.get("education/categories/{category_id}/lessons/") { call ->
            val user = call.requireUser()
            val id = call.params["category_id"]!!.toIntOrNull()
            if (categories.none { it["id"].asInt == id }) fail(404, "no category ${call.params["category_id"]}")
            val done = completedLessons[user.id].orEmpty()
            val items = lessons.filter { it["category"].asInt == id }.map { l ->
                val lessonId = l["id"].asInt
                jsonOf("id" to lessonId, "title" to l["title"].asString, "completed" to (lessonId in done))
            }
            ok(page(call, items))
        }

        routes.get("education/lessons/{id}/") { call ->
            call.requireUser()
            val l = lesson(call)
            ok(jsonOf(
                "id" to l["id"].asInt,
                "title" to l["title"].asString,
                "description" to l["description"].asString,
                "word_category" to l["category"].asInt,
                "words" to l["words"].deepCopy(),
            ))
        }

        routes.post("education/lessons/{lesson_id}/complete/") { call ->
            val user = call.requireUser()
            val lessonId = lesson(call, "lesson_id")["id"].asInt
            val at = completedLessons.getOrPut(user.id) { mutableMapOf() }
                .getOrPut(lessonId) { now().truncatedTo(ChronoUnit.SECONDS).toString() }
            ok(jsonOf("completed" to true, "completed_at" to at, "lesson" to lessonId))
        }

        routes.get("education/flashcards/reviews/") { call ->
            val user = call.requireUser()
            val size = call.query("review_size")?.toIntOrNull()?.takeIf { it > 0 } ?: 10
            val box = call.query("box")?.takeIf { it.isNotEmpty() }?.let {
                it.toIntOrNull()?.takeIf { b -> b in 1..topBox } ?: fail(400, "box must be 1 to $topBox")
            }
            val episode = call.query("episode_id")?.takeIf { it.isNotEmpty() }?.let {
                it.toIntOrNull() ?: fail(400, "episode_id must be a number")
            }
            val cards = cardsOf(user).filter { episode == null || it.intOrNull("episode") == episode }
            val due = cards.filter { isDue(it) }
            // A chosen box shows all its cards; otherwise the review is of the cards due now.
            val chosen = if (box != null) cards.filter { boxOf(it) == box } else due
            val results = chosen.take(size)
            val meta = jsonOf(
                "has_more_for_today" to (due.size > results.count { isDue(it) }),
                "total_due" to due.size,
                "categories" to jsonOf(
                    "already_learned" to cards.count { boxOf(it) == topBox },
                    "review_again" to cards.count { reviewed(it) && boxOf(it) < topBox && isDue(it) },
                    "new_flashcards" to cards.count { !reviewed(it) },
                ),
                "leitner_box_distribution" to (1..topBox).map { b ->
                    val inBox = cards.filter { boxOf(it) == b }
                    jsonOf(
                        "box" to b,
                        "count" to inBox.size,
                        "soonest_due" to inBox.minOfOrNull { dueAt(it) }?.toString(),
                    )
                },
            )
            ok(jsonOf("results" to JsonArray().also { a -> results.forEach { a.add(it.withoutUser()) } }, "meta" to meta))
        }

        // "1" = not known: back to the first box; "2"/"3" = known: up one box.
        routes.patch("education/flashcards/reviews/{id}/") { call ->
            val user = call.requireUser()
            val quality = call.requireString("review_quality")
            val known = when (quality) {
                "1" -> false
                "2", "3" -> true
                else -> fail(400, "review_quality must be 1, 2 or 3")
            }
            val card = cardsOf(user).firstOrNull { it["id"].asString == call.params["id"] }
                ?: fail(404, "no flashcard ${call.params["id"]}")
            val box = if (known) minOf(boxOf(card) + 1, topBox) else 1
            card.addProperty("leitner_box", box)
            card.addProperty("success_streak", if (known) (card.intOrNull("success_streak") ?: 0) + 1 else 0)
            card.addProperty("fail_count", (card.intOrNull("fail_count") ?: 0) + if (known) 0 else 1)
            card.addProperty("last_reviewed_at", now().toString())
            card.addProperty("review_status", if (box == topBox) "learned" else "learning")
            card.addProperty("times_seen", (card.intOrNull("times_seen") ?: 0) + 1)
            ok(card.withoutUser())
        }
    }

    private fun lesson(call: StubCall, param: String = "id"): JsonObject =
        lessons.firstOrNull { it["id"].asString == call.params[param] } ?: fail(404, "no lesson ${call.params[param]}")

    private fun cardsOf(user: StubUser): List<JsonObject> =
        store.flashcards.filter { it["user_id"]?.asInt == user.id }

    /** A card never reviewed is in the first box. */
    fun boxOf(card: JsonObject): Int = card.intOrNull("leitner_box") ?: 1

    private fun reviewed(card: JsonObject): Boolean = card.stringOrNull("last_reviewed_at") != null

    private fun dueAt(card: JsonObject): Instant {
        // A card never reviewed is due from when it was added.
        val last = card.stringOrNull("last_reviewed_at")
            ?: return card.stringOrNull("created_at")?.let { runCatching { Instant.parse(it) }.getOrNull() } ?: Instant.EPOCH
        return Instant.parse(last).plus(intervalDays[boxOf(card) - 1], ChronoUnit.DAYS)
    }

    private fun isDue(card: JsonObject): Boolean = !dueAt(card).isAfter(now())

    /** A page of [items] as the app's paged lists read it; a page past the end answers 404. */
    private fun page(call: StubCall, items: List<JsonObject>): JsonObject {
        val size = call.query("page_size")?.toIntOrNull()?.takeIf { it > 0 } ?: 10
        val number = call.query("page")?.toIntOrNull() ?: 1
        val from = (number - 1) * size
        if (number < 1 || (from >= items.size && number > 1)) fail(404, "invalid page")
        val url = call.request.requestUrl!!
        fun link(n: Int) = url.newBuilder().setQueryParameter("page", n.toString()).build().toString()
        return jsonOf(
            "count" to items.size,
            "next" to if (from + size < items.size) link(number + 1) else null,
            "previous" to if (number > 1) link(number - 1) else null,
            "results" to JsonArray().also { a -> items.drop(from).take(size).forEach { a.add(it.withoutUser()) } },
        )
    }

    private fun JsonObject.withoutUser(): JsonObject = deepCopy().also { it.remove("user_id") }

    private fun JsonObject.intOrNull(key: String): Int? = get(key)?.takeUnless { it.isJsonNull }?.asInt

    private fun JsonObject.stringOrNull(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString
}
