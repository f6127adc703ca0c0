// Stand-in for the app's server, for tests only (not the real server): the learning endpoints.
// Units, activities and patterns come from stubs/seed/learning.json; a user's progress, learning
// plan, conversations and placement runs are kept here. The tutor's replies, corrections, speech
// and placement scores are plain stand-ins computed from what the app sends.
package com.welbelio.zabano.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import java.time.Instant

class LearningPart(private val store: StubStore) : StubPart {
    /** Pattern ids each user (by id) has completed through learning/user-pattern-progress/. */
    val completedPatterns = mutableMapOf<Int, MutableSet<Int>>()

    class Message(val id: Int, val sender: String, val text: String, val meta: JsonObject, val createdAt: String)

    class Conversation(
        val id: Int,
        val userId: Int,
        val movieId: Int?,
        val episodeId: Int?,
        val createdAt: String,
    ) {
        val messages = mutableListOf<Message>()
        var lastActive: String = createdAt
        val feedback = mutableListOf<JsonObject>()
    }

    val conversations = mutableListOf<Conversation>()

    class Plan(val id: Int, val userId: Int, val createdAt: String) {
        /** lesson id -> "not_started" | "in_progress" | "completed" */
        val status = mutableMapOf<Int, String>()
        val scores = mutableMapOf<Int, Double?>()
        var updatedAt: String = createdAt
    }

    val plans = mutableListOf<Plan>()

    class PlacementRun(val id: Int, val userId: Int) {
        /** question index -> score (0..100) of the answer given. */
        val scores = mutableListOf<Pair<String, Double>>()
        var answered = 0
    }

    val placementRuns = mutableListOf<PlacementRun>()

    /** The sizes in bytes of the voice files the placement answers carried, in order. */
    val placementUploads = mutableListOf<Long>()

    /** Texts the app asked to be spoken (conversation/text_to_speech/). */
    val spokenTexts = mutableListOf<String>()

    private var nextId = 1
    private fun newId() = nextId++
    private fun now() = Instant.now().toString()

    private val units: List<JsonObject> get() = section("learning_units")
    private val activities: List<JsonObject> get() = section("learning_activities")
    private val patterns: List<JsonObject> get() = section("learning_patterns")

    private fun section(name: String): List<JsonObject> =
        store.seed.getAsJsonArray(name)?.map { it.asJsonObject } ?: emptyList()

    private fun done(user: StubUser) = completedPatterns.getOrPut(user.id) { mutableSetOf() }

    private fun activityFinished(user: StubUser, activity: JsonObject): Boolean {
        val ps = patterns.filter { it["activity"].asInt == activity["id"].asInt }
        return ps.isNotEmpty() && ps.all { it["id"].asInt in done(user) }
    }

    private fun unitFinished(user: StubUser, unit: JsonObject): Boolean {
        val acts = activities.filter { it["unit"].asInt == unit["id"].asInt }
        return acts.isNotEmpty() && acts.all { activityFinished(user, it) }
    }

    /** A unit by its numeric id or its unit_id; 404 otherwise. */
    private fun unit(id: String): JsonObject =
        units.firstOrNull { it["id"].asString == id || it["unit_id"].asString == id } ?: fail(404, "unit $id not found")

    /** A locked unit's content is only served to subscribers. */
    private fun requireOpen(user: StubUser, unit: JsonObject) {
        if (unit["is_locked"].asBoolean && !user.hasSubscription) fail(403, "this unit needs a subscription")
    }

    private fun unitJson(call: StubCall, user: StubUser, unit: JsonObject): JsonObject {
        val o = media(call, unit.deepCopy()).asJsonObject
        val finished = unitFinished(user, unit)
        o.addProperty("finished", finished)
        o.addProperty("is_finished", finished)
        return o
    }

    private fun activityJson(user: StubUser, activity: JsonObject): JsonObject {
        val o = activity.deepCopy()
        o.remove("unit")
        val blockedBy = activity.getAsJsonArray("blocked_by")?.map { it.asString } ?: emptyList()
        val locked = blockedBy.any { blocker ->
            activities.firstOrNull { it["activity_id"].asString == blocker }?.let { !activityFinished(user, it) } ?: false
        }
        val finished = activityFinished(user, activity)
        o.add("blocked_by", toJson(blockedBy))
        o.addProperty("active", !locked)
        o.addProperty("finished", finished)
        o.addProperty("is_finished", finished)
        o.addProperty("is_locked", locked)
        o.add("unlock_at", null)
        return o
    }

    /** Every "media/..." string inside [e] becomes an absolute URL on this server. */
    private fun media(call: StubCall, e: JsonElement): JsonElement = when {
        e.isJsonObject -> JsonObject().also { o -> e.asJsonObject.entrySet().forEach { (k, v) -> o.add(k, media(call, v)) } }
        e.isJsonArray -> JsonArray().also { a -> e.asJsonArray.forEach { a.add(media(call, it)) } }
        e.isJsonPrimitive && e.asJsonPrimitive.isString && e.asString.startsWith("media/") -> JsonPrimitive(call.mediaUrl(e.asString))
        else -> e
    }

    // ---- the tutor stand-in -----------------------------------------------------------------

    /** The message with a capital first letter, "i" as "I" and a closing full stop. */
    private fun corrected(text: String): String {
        val words = text.trim().split(Regex("\\s+")).map { if (it == "i") "I" else it }
        var s = words.joinToString(" ").replaceFirstChar { it.uppercase() }
        if (s.isNotEmpty() && s.last() !in ".!?") s += "."
        return s
    }

    private fun reply(text: String, film: String?): String {
        val words = text.trim().split(Regex("\\s+")).filter { it.isNotBlank() }
        val last = words.lastOrNull()?.trim('.', '!', '?', ',') ?: ""
        val about = film?.let { " about \"$it\"" } ?: ""
        return "You wrote ${words.size} words. Tell me more$about: why \"$last\"?"
    }

    private fun filmTitle(movieId: Int?): String? = movieId?.let { id ->
        store.seed.getAsJsonArray("films")?.map { it.asJsonObject }?.firstOrNull { it["id"].asInt == id }?.get("title")?.asString
    }

    private fun meta(messageType: String, corrections: List<Map<String, String>>, audioUrl: String?) = jsonOf(
        "actions" to emptyList<Any>(),
        "confidence" to null,
        "suggested_topics" to null,
        "teaching_mode" to null,
        "difficulty_level" to null,
        "persian_feedback" to null,
        "is_persian" to false,
        "correction" to corrections,
        "audio_url" to audioUrl,
        "message_type" to messageType,
        "stt_confidence" to null,
        "type" to null,
        "language" to "en",
        "used_sentences" to null,
    )

    private fun messageJson(m: Message, conversationId: Int) = jsonOf(
        "id" to m.id, "conversation" to conversationId, "text" to m.text, "sender" to m.sender,
        "meta" to m.meta, "created_at" to m.createdAt,
    )

    private fun conversationOf(call: StubCall): Conversation {
        val user = call.requireUser()
        val id = call.params["id"]!!.toIntOrNull() ?: fail(404, "conversation not found")
        return conversations.firstOrNull { it.id == id && it.userId == user.id } ?: fail(404, "conversation not found")
    }

    /** The parts of a multipart body: name -> (file name or null, bytes). */
    private fun multipart(call: StubCall): Map<String, Pair<String?, ByteArray>> {
        val type = call.request.getHeader("Content-Type")?.toMediaTypeOrNull()
        val boundary = type?.parameter("boundary") ?: fail(400, "a multipart body is required")
        val parts = mutableMapOf<String, Pair<String?, ByteArray>>()
        MultipartReader(call.request.body.clone(), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"] ?: continue
                val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: continue
                val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                parts[name] = fileName to part.body.readByteArray()
            }
        }
        return parts
    }

    // ---- the learning plan --------------------------------------------------------------------

    private val planSeed: JsonObject get() = store.seed.getAsJsonObject("learning_plan")
    private val planLessons: List<JsonObject> get() = planSeed.getAsJsonArray("lessons").map { it.asJsonObject }

    private fun planJson(plan: Plan): JsonObject {
        val completed = plan.status.values.count { it == "completed" }
        val total = planLessons.size
        val current = planLessons.firstOrNull { plan.status[it["id"].asInt] != "completed" }?.get("title")?.asString
        return jsonOf(
            "id" to plan.id, "title" to planSeed["title"].asString, "description" to planSeed["description"]?.asString,
            "language" to (store.language(store.userById(plan.userId)?.preferences?.language)?.code ?: "en"),
            "difficulty" to planSeed["difficulty"].asString,
            "progress_percentage" to if (total == 0) 0.0 else completed * 100.0 / total,
            "total_lessons" to total, "completed_lessons" to completed, "current_lesson" to current,
            "is_active" to true, "created_at" to plan.createdAt, "updated_at" to plan.updatedAt,
        )
    }

    private fun lessonJson(plan: Plan, index: Int): JsonObject {
        val lesson = planLessons[index]
        val id = lesson["id"].asInt
        val status = plan.status[id] ?: "not_started"
        // A lesson opens once the one before it is completed.
        val available = index == 0 || plan.status[planLessons[index - 1]["id"].asInt] == "completed"
        val progress = if (status == "not_started") null else jsonOf(
            "lesson_id" to id, "is_started" to true, "is_completed" to (status == "completed"),
            "score" to plan.scores[id], "time_spent_seconds" to 0, "started_at" to plan.createdAt,
            "completed_at" to if (status == "completed") plan.updatedAt else null, "exercises" to emptyList<Any>(),
        )
        return jsonOf(
            "id" to id, "title" to lesson["title"].asString, "description" to lesson["description"]?.asString,
            "order" to index + 1, "status" to status, "lesson_type" to lesson["lesson_type"].asString,
            "difficulty" to lesson["difficulty"].asString, "is_available" to available,
            "can_start" to (available && status != "completed"),
            "estimated_duration_minutes" to lesson["estimated_duration_minutes"].asInt,
            "prerequisites" to if (index == 0) emptyList() else listOf(planLessons[index - 1]["id"].asInt),
            "progress" to progress,
        )
    }

    private fun planOf(call: StubCall): Plan {
        val user = call.requireUser()
        val id = call.params["id"]!!.toIntOrNull()
        return plans.firstOrNull { it.id == id && it.userId == user.id } ?: fail(404, "plan not found")
    }

    private fun lessonIndex(call: StubCall): Int {
        val lessonId = call.requireInt("lesson_id")
        return planLessons.indexOfFirst { it["id"].asInt == lessonId }.takeIf { it >= 0 } ?: fail(404, "lesson not found")
    }

    // ---- placement ----------------------------------------------------------------------------

    private val questions: List<JsonObject> get() = section("placement_questions")

    private fun placementJson(run: PlacementRun): JsonObject {
        val max = questions.size
        val progress = jsonOf("max_questions" to max, "total_questions" to max, "answered_questions" to run.answered)
        if (run.answered < max) {
            val q = questions[run.answered]
            return jsonOf(
                "status" to "in_progress", "session_id" to run.id,
                "question" to jsonOf(
                    "id" to run.id * 100 + run.answered + 1, "skill" to q["skill"].asString, "prompt" to q["prompt"].asString,
                    "difficulty" to q["difficulty"].asString, "is_answered" to false, "created_at" to now(), "session" to run.id,
                ),
                "progress" to progress,
            )
        }
        val average = run.scores.map { it.second }.average()
        val bySkill = run.scores.groupBy { it.first }
            .mapValues { (_, v) -> jsonOf("questions" to v.size, "average_score" to v.map { it.second }.average()) }
        val skill = { name: String -> bySkill[name]?.get("average_score")?.asDouble }
        val level = when {
            average >= 80 -> "B2"
            average >= 60 -> "B1"
            average >= 40 -> "A2"
            else -> "A1"
        }
        return jsonOf(
            "status" to "completed", "session_id" to run.id, "progress" to progress,
            "results" to jsonOf(
                "cefr_level" to level, "average_score" to average, "total_questions" to run.scores.size,
                "metrics" to jsonOf(
                    "pronunciation" to skill("speaking"), "filler_words" to null, "vocab" to skill("vocabulary"),
                    "grammar" to null, "fluency" to skill("fluency"),
                ),
                "ai_feedback" to "Your level is $level (average ${average.toInt()} over ${run.scores.size} answers).",
                "skill_breakdown" to bySkill,
            ),
        )
    }

    override fun register(routes: Routes) {
        // ---- learning path --------------------------------------------------------------------
        routes.get("learning/units/") { call ->
            val user = call.requireUser()
            ok(toJson(units.sortedBy { it["order"].asInt }.map { unitJson(call, user, it) }))
        }
        routes.get("learning/units/{id}/") { call ->
            val user = call.requireUser()
            val unit = unit(call.params["id"]!!)
            requireOpen(user, unit)
            ok(unitJson(call, user, unit))
        }
        routes.get("learning/activities/") { call ->
            val user = call.requireUser()
            val unit = unit(call.query("unit") ?: fail(400, "unit is required"))
            requireOpen(user, unit)
            ok(toJson(activities.filter { it["unit"].asInt == unit["id"].asInt }.map { activityJson(user, it) }))
        }
        routes.get("learning/patterns/") { call ->
            val user = call.requireUser()
            val activityId = call.query("activity") ?: fail(400, "activity is required")
            val activity = activities.firstOrNull { it["id"].asString == activityId || it["activity_id"].asString == activityId }
                ?: fail(404, "activity $activityId not found")
            requireOpen(user, units.first { it["id"].asInt == activity["unit"].asInt })
            if (activityJson(user, activity)["is_locked"].asBoolean) fail(403, "this activity is still locked")
            ok(toJson(patterns.filter { it["activity"].asInt == activity["id"].asInt }.map { p ->
                val o = media(call, p.deepCopy()).asJsonObject
                o.remove("activity")
                if (!o.has("movie")) o.add("movie", null)
                if (!o.has("actors")) o.add("actors", null)
                o.addProperty("is_complete", p["id"].asInt in done(user))
                o
            }))
        }
        routes.post("learning/user-pattern-progress/") { call ->
            val user = call.requireUser()
            val id = call.requireInt("pattern_id")
            val pattern = patterns.firstOrNull { it["id"].asInt == id } ?: fail(404, "pattern $id not found")
            done(user) += id
            ok(jsonOf("pattern_id" to id, "is_complete" to true, "activity" to pattern["activity"].asInt))
        }

        // ---- learning plan ----------------------------------------------------------------------
        routes.post("learning-plan/create_plan/") { call ->
            val user = call.requireUser()
            val plan = plans.firstOrNull { it.userId == user.id } ?: Plan(newId(), user.id, now()).also { plans += it }
            ok(planJson(plan))
        }
        routes.get("learning-plan/active_plan/") { call ->
            val user = call.requireUser()
            ok(planJson(plans.firstOrNull { it.userId == user.id } ?: fail(404, "no active learning plan")))
        }
        routes.get("learning-plan/{id}/roadmap/") { call ->
            val plan = planOf(call)
            val base = planJson(plan)
            ok(jsonOf(
                "plan_id" to plan.id, "title" to base["title"], "progress_percentage" to base["progress_percentage"],
                "total_lessons" to base["total_lessons"], "completed_lessons" to base["completed_lessons"],
                "lessons" to planLessons.indices.map { lessonJson(plan, it) },
            ))
        }
        routes.post("learning-plan/{id}/start_lesson/") { call ->
            val plan = planOf(call)
            val index = lessonIndex(call)
            if (!lessonJson(plan, index)["is_available"].asBoolean) fail(400, "this lesson is not available yet")
            val id = planLessons[index]["id"].asInt
            if (plan.status[id] != "completed") plan.status[id] = "in_progress"
            plan.updatedAt = now()
            ok(lessonJson(plan, index))
        }
        routes.post("learning-plan/{id}/update_progress/") { call ->
            val plan = planOf(call)
            val index = lessonIndex(call)
            val id = planLessons[index]["id"].asInt
            if (call.body["completed"]?.asBoolean == true) plan.status[id] = "completed"
            else if (plan.status[id] == null) plan.status[id] = "in_progress"
            plan.updatedAt = now()
            ok(lessonJson(plan, index))
        }
        routes.post("learning-plan/{id}/complete_lesson/") { call ->
            val plan = planOf(call)
            val index = lessonIndex(call)
            val id = planLessons[index]["id"].asInt
            if (plan.status[id] == null) fail(400, "the lesson was not started")
            plan.status[id] = "completed"
            plan.scores[id] = call.body["score"]?.takeUnless { it.isJsonNull }?.asDouble
            plan.updatedAt = now()
            ok(lessonJson(plan, index))
        }

        // ---- conversations ----------------------------------------------------------------------
        routes.post("conversation/start/") { call ->
            val user = call.requireUser()
            val movieId = call.optInt("movie_id")
            val episodeId = call.optInt("episode_id")
            val conversation = Conversation(newId(), user.id, movieId, episodeId, now())
            val film = filmTitle(movieId)
            val greeting = if (film != null) "Hi! Let's talk about \"$film\". What did you like in it?"
            else "Hi${user.name?.let { " $it" } ?: ""}! What would you like to talk about today?"
            conversation.messages += Message(newId(), "assistant", greeting, meta("text", emptyList(), null), now())
            conversations += conversation
            val plan = plans.firstOrNull { it.userId == user.id }
            ok(jsonOf(
                "conversation_id" to conversation.id, "message" to greeting,
                "language" to (store.language(user.preferences?.language)?.code ?: "en"),
                "has_learning_plan" to (plan != null), "learning_plan" to plan?.let { planJson(it) },
            ))
        }
        routes.get("conversation/") { call ->
            val user = call.requireUser()
            ok(toJson(conversations.filter { it.userId == user.id }.sortedByDescending { it.lastActive }.map { c ->
                jsonOf(
                    "created_at" to c.createdAt,
                    "episode" to (c.episodeId?.let { jsonOf("id" to it) } ?: jsonOf()),
                    "id" to c.id,
                    "language" to (store.language(user.preferences?.language)?.code ?: "en"),
                    "last_active" to c.lastActive,
                    "messages_count" to c.messages.size,
                    "meta" to jsonOf(),
                    "movie" to (c.movieId?.let { jsonOf("id" to it, "title" to filmTitle(it)) } ?: jsonOf()),
                )
            }))
        }
        routes.get("conversation/{id}/history/") { call ->
            val c = conversationOf(call)
            ok(jsonOf(
                "conversation_id" to c.id, "total_messages" to c.messages.size,
                "messages" to c.messages.map { messageJson(it, c.id) },
                "episode" to c.episodeId?.let { jsonOf("id" to it, "name" to null) },
                "movie" to c.movieId?.let { jsonOf("id" to it, "title" to filmTitle(it), "content_type" to null) },
            ))
        }
        routes.post("conversation/{id}/message/") { call ->
            val c = conversationOf(call)
            val parts = multipart(call)
            val type = parts["message_type"]?.second?.toString(Charsets.UTF_8) ?: "text"
            val audio = parts["audio_file"]?.takeIf { it.first?.isNotEmpty() == true && it.second.isNotEmpty() }
            var text = parts["text"]?.second?.toString(Charsets.UTF_8)?.trim() ?: ""
            if (type == "audio") {
                audio ?: fail(400, "an audio message needs audio_file")
                // Speech-to-text stand-in: the recording is described by its size (the app sends a
                // placeholder text with it).
                text = "i spoke for ${audio.second.size / 1000 + 1} seconds"
            }
            if (text.isEmpty()) fail(400, "text is required")
            val fixed = corrected(text)
            val corrections = if (fixed != text) listOf(mapOf(
                "original" to text, "corrected" to fixed,
                "explanation" to "Start with a capital letter, write \"I\" in capitals and end with a full stop.",
            )) else emptyList()
            val audioUrl = audio?.let { call.mediaUrl("media/conversation-${c.id}-${c.messages.size + 1}.m4a") }
            c.messages += Message(newId(), "user", text, meta(type, corrections, audioUrl), now())
            val answer = reply(text, filmTitle(c.movieId))
            val assistant = Message(newId(), "assistant", answer, meta("text", corrections, null), now())
            c.messages += assistant
            c.lastActive = assistant.createdAt
            ok(jsonOf(
                "message_id" to assistant.id, "conversationId" to c.id, "text" to text, "sender" to "assistant",
                "assistant_text" to answer,
                "persian_feedback" to if (corrections.isEmpty()) null else "جمله را با حرف بزرگ شروع و با نقطه تمام کن.",
                "corrections" to corrections, "actions" to emptyList<Any>(), "meta" to assistant.meta,
            ))
        }
        routes.post("conversation/text_to_speech/") { call ->
            call.requireUser()
            val text = call.requireString("text")
            spokenTexts += text
            ok(jsonOf("success" to true, "file_url" to call.mediaUrl("media/tts-${text.hashCode().toUInt()}.mp3")))
        }
        routes.post("conversation/{id}/feedback/") { call ->
            val c = conversationOf(call)
            val rating = call.requireInt("rating")
            if (rating !in 1..5) fail(400, "rating must be 1 to 5")
            c.feedback += call.body
            ok(jsonOf("conversation_id" to c.id, "rating" to rating))
        }

        // ---- placement ----------------------------------------------------------------------------
        routes.post("placement/run/") { call ->
            val user = call.requireUser()
            val isMultipart = call.request.getHeader("Content-Type")?.startsWith("multipart/") == true
            if (!isMultipart) {
                val run = PlacementRun(newId(), user.id)
                placementRuns += run
                return@post ok(placementJson(run))
            }
            val parts = multipart(call)
            val sessionId = parts["session"]?.second?.toString(Charsets.UTF_8)?.toIntOrNull() ?: fail(400, "session is required")
            val questionId = parts["question_id"]?.second?.toString(Charsets.UTF_8)?.toIntOrNull()
                ?: fail(400, "question_id is required")
            val run = placementRuns.firstOrNull { it.id == sessionId && it.userId == user.id } ?: fail(404, "session not found")
            if (run.answered >= questions.size) fail(400, "the placement is already completed")
            if (questionId != run.id * 100 + run.answered + 1) fail(400, "question $questionId is not the open question")
            val voice = parts["voice_file"]?.second ?: fail(400, "voice_file is required")
            if (voice.isEmpty()) fail(400, "the recording is empty")
            placementUploads += voice.size.toLong()
            // Scoring stand-in: a longer recording scores higher, up to 100.
            val score = (30.0 + voice.size / 100.0).coerceAtMost(100.0)
            run.scores += questions[run.answered]["skill"].asString to score
            run.answered++
            ok(placementJson(run))
        }
    }
}
