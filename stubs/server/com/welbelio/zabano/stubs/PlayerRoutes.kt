// Stand-in for the app's server, for tests only (not the real server): the player endpoints.
// Episodes, subtitles and the word dictionary come from stubs/seed/films.json, grammar topics and the
// quiz's sizes from stubs/seed/player.json, a lesson's quiz from its words in stubs/seed/review.json.
// Speech comparison, text to speech and grammar detection are plain stand-ins that compute their
// answers from the request.
package com.welbelio.zabano.stubs

import com.google.gson.JsonObject
import java.time.Instant

class PlayerPart(private val store: StubStore) : StubPart {
    /** Last watched position (ms) per user id and episode id. */
    val positions = mutableMapOf<Pair<Int, Int>, Long>()

    /** Seconds watched per user id, the sum of the increments the player sent. */
    val watchedSeconds = mutableMapOf<Int, Long>()

    /** Quizzes handed out: id -> (user id, question id -> correct option id). */
    private val quizzes = mutableMapOf<Int, Pair<Int, Map<Int, Int>>>()
    private var nextId = 1

    /**
     * What the speech recogniser stand-in hears in a recording. By default the recording's bytes
     * read as text when they are plain text, else nothing (the device records no sound here).
     */
    var recogniser: (ByteArray) -> String = { bytes ->
        val text = String(bytes, Charsets.UTF_8)
        if (text.all { it.isLetterOrDigit() || it.isWhitespace() || it in ".,!?'-" }) text else ""
    }

    private val films get() = store.seed.getAsJsonArray("films").map { it.asJsonObject }
    private val words get() = store.seed.getAsJsonArray("words").map { it.asJsonObject }
    private val quizMin get() = store.seed["quiz_min_flashcards"]?.asInt ?: 5
    private val quizMax get() = store.seed["quiz_max_questions"]?.asInt ?: 5

    private fun episodes(film: JsonObject) = film.getAsJsonArray("episodes").map { it.asJsonObject }
    private fun filmOfEpisode(id: Int) = films.firstOrNull { f -> episodes(f).any { it["id"].asInt == id } }
    private fun episode(id: Int) = films.flatMap { episodes(it) }.firstOrNull { it["id"].asInt == id }
    private fun subtitle(id: Int) = store.seed.getAsJsonArray("subtitles").map { it.asJsonObject }.firstOrNull { it["id"].asInt == id }

    /** Paid films stay closed to a user without a subscription. */
    private fun requireOpen(film: JsonObject, user: StubUser) {
        if (film["is_locked"]?.asBoolean == true && !user.hasSubscription) fail(403, "a subscription is required")
    }

    private fun now() = Instant.now().toString()

    /** The letters of a token, lower case ("Let's," -> "let's"). */
    private fun clean(token: String) = token.lowercase().trim { !it.isLetterOrDigit() }

    private fun entry(token: String): JsonObject? = clean(token).let { w ->
        words.firstOrNull { it["text"].asString == w || it["lemma"]?.asString == w }
    }

    /** The words of a subtitle line, each matched against the seed's dictionary. */
    private fun wordsOf(line: String) = line.split(' ').filter { it.isNotBlank() }.map { token ->
        val e = entry(token)
        jsonOf(
            "id" to e?.get("id")?.asInt,
            "text" to token,
            "word" to clean(token),
            "translate" to e?.get("translate")?.asString,
            "pt" to e?.get("pt")?.asString,
            "meaning" to e?.getAsJsonArray("meaning")?.map { jsonOf("def" to it.asString) },
        )
    }

    private fun subtitleItem(line: JsonObject) = jsonOf(
        "start_time" to line["start_time"].asDouble,
        "end_time" to line["end_time"].asDouble,
        "sentence" to jsonOf(
            "subtitle" to line["subtitle"].asString,
            "translate" to line["translate"]?.asString,
            "translate_en" to line["translate_en"]?.asString,
            "words" to wordsOf(line["subtitle"].asString),
        ),
    )

    private fun cardsOf(user: StubUser) = store.flashcards.filter { it["user_id"].asInt == user.id }

    private fun card(call: StubCall): JsonObject {
        val id = call.params["id"]!!.toIntOrNull() ?: fail(404, "no such flashcard")
        return cardsOf(call.requireUser()).firstOrNull { it["id"].asInt == id } ?: fail(404, "no such flashcard")
    }

    /** Word overlap of what was said with the target: the stand-in's speech comparison. */
    private fun compare(target: String, said: String): JsonObject {
        val want = target.split(' ').map(::clean).filter { it.isNotEmpty() }
        val got = said.split(' ').map(::clean).filter { it.isNotEmpty() }
        val missed = want.filter { it !in got }
        val percentage = if (want.isEmpty()) 0.0 else (want.size - missed.size) * 100.0 / want.size
        return jsonOf(
            "incorrect_words" to got.filter { it !in want },
            "missed_words" to missed,
            "similarity_percentage" to percentage,
        )
    }

    override fun register(routes: Routes) {
        routes.get("cms/episode/{id}") { call ->
            val user = call.requireUser()
            val id = call.params["id"]!!.toIntOrNull() ?: fail(404, "no such episode")
            val film = filmOfEpisode(id) ?: fail(404, "no such episode")
            requireOpen(film, user)
            val list = episodes(film).sortedBy { it["order"].asInt }
            val at = list.indexOfFirst { it["id"].asInt == id }
            val e = list[at]
            ok(jsonOf(
                "audio_file" to call.mediaUrl(e["audio_file"].asString),
                "duration" to e["duration"].asInt,
                "file" to call.mediaUrl(e["file"].asString),
                "id" to id,
                "name" to e["name"].asString,
                "order" to e["order"].asInt,
                "quality" to e["quality"].asString,
                "subtitle_id" to e["subtitle_id"]?.asInt,
                "movie" to film["id"].asInt,
                "last_position" to (positions[user.id to id] ?: 0L),
                "next_episode_id" to list.getOrNull(at + 1)?.get("id")?.asInt,
                "previous_episode_id" to list.getOrNull(at - 1)?.get("id")?.asInt,
            ))
        }

        routes.get("cms/subtitle/{id}") { call ->
            val user = call.requireUser()
            val id = call.params["id"]!!.toIntOrNull() ?: fail(404, "no such subtitle")
            val sub = subtitle(id) ?: fail(404, "no such subtitle")
            films.firstOrNull { f -> episodes(f).any { it["subtitle_id"]?.asInt == id } }?.let { requireOpen(it, user) }
            ok(jsonOf("data" to jsonOf(
                "subtitle_file" to call.mediaUrl(sub["file"].asString),
                "subtitle_lines" to jsonOf("subtitle" to sub.getAsJsonArray("lines").map { subtitleItem(it.asJsonObject) }),
            )))
        }

        routes.post("auth/update-watch-progress/") { call ->
            val user = call.requireUser()
            val id = call.requireInt("episode_id")
            val increment = call.optInt("increment_time") ?: 0
            val position = call.optLong("new_position") ?: fail(400, "new_position is required")
            if (episode(id) == null) fail(404, "no such episode")
            if (increment < 0 || position < 0) fail(400, "negative time")
            positions[user.id to id] = position
            watchedSeconds[user.id] = (watchedSeconds[user.id] ?: 0L) + increment
            ok(jsonOf("episode_id" to id, "last_position" to position, "watched_time" to watchedSeconds[user.id]))
        }

        // ---- flashcards ----

        routes.post("education/flashcards") { call ->
            val user = call.requireUser()
            val episodeId = call.requireInt("episode")
            val e = episode(episodeId) ?: fail(400, "no such episode")
            val word = call.requireString("word")
            if (cardsOf(user).any { it["word"].asString == word && it["episode"].asInt == episodeId }) {
                fail(400, "this word of this episode is already in your flashcards")
            }
            val film = call.optString("movie")?.toIntOrNull()?.let { m -> films.firstOrNull { it["id"].asInt == m } }
                ?: filmOfEpisode(episodeId)!!
            val time = now()
            val card = jsonOf(
                "base_language_id" to (user.preferences?.language ?: 2),
                "base_movie_file" to call.optString("base_movie_file").orEmpty(),
                "created_at" to time,
                "file" to call.mediaUrl(e["file"].asString),
                "grammatical_json" to call.optString("grammatical_json").orEmpty(),
                "id" to nextId++,
                "is_learned" to false,
                "last_seen_at" to time,
                "movie_detail" to jsonOf(
                    "description" to film["description"].asString,
                    "difficulty" to film["difficulty"].asInt,
                    "id" to film["id"].asInt,
                    "image" to call.mediaUrl(film["image"].asString),
                    "title" to film["title"].asString,
                ),
                "target_language_id" to 1,
                "text" to call.requireString("text"),
                "time_end" to (call.body["time_end"]?.asDouble ?: 0.0),
                "time_start" to (call.body["time_start"]?.asDouble ?: 0.0),
                "times_seen" to 0,
                "translation" to call.optString("translation"),
                "type" to (call.optString("type") ?: "word"),
                "updated_at" to time,
                "word" to word,
                "word_translation" to call.optString("word_translation"),
                "word_rel" to call.optInt("word_rel"),
                "sentence_rel" to call.optInt("sentence_rel"),
                "episode" to episodeId,
                "word_rel_foreign" to null,
                "episode_detail" to jsonOf(
                    "difficulty_summary" to null,
                    "duration" to e["duration"].asInt,
                    "id" to episodeId,
                    "name" to e["name"].asString,
                ),
                "leitner_box" to 1,
                "success_streak" to 0,
                "fail_count" to 0,
                "last_reviewed_at" to null,
                "review_status" to "new",
                "user_id" to user.id,
            )
            store.flashcards += card
            created(card)
        }

        routes.get("education/flashcards") { call ->
            val movie = call.query("movie")?.toIntOrNull()
            val episode = call.query("episode")?.toIntOrNull()
            val learned = call.query("is_learned")?.takeIf { it.isNotEmpty() }?.toBoolean()
            val word = call.query("word")?.takeIf { it.isNotBlank() }?.lowercase()
            val cards = cardsOf(call.requireUser()).filter { c ->
                (movie == null || c.getAsJsonObject("movie_detail")["id"].asInt == movie) &&
                    (episode == null || c["episode"]?.asInt == episode) &&
                    (learned == null || c["is_learned"].asBoolean == learned) &&
                    (word == null || c["word"].asString.lowercase().contains(word))
            }.sortedByDescending { it["id"].asInt }
            ok(page(call, cards))
        }

        routes.get("education/flashcards/episodes") { call ->
            val q = call.query("q")?.lowercase().orEmpty()
            val list = cardsOf(call.requireUser()).map { it["episode"].asInt }.distinct().mapNotNull { id ->
                val e = episode(id) ?: return@mapNotNull null
                jsonOf("id" to id, "name" to e["name"].asString, "movie_title" to filmOfEpisode(id)!!["title"].asString)
            }.filter { q.isEmpty() || it["name"].asString.lowercase().contains(q) || it["movie_title"].asString.lowercase().contains(q) }
            ok(page(call, list))
        }

        routes.patch("education/flashcards/{id}/") { call ->
            val card = card(call)
            call.body["is_learned"]?.takeIf { it.isJsonPrimitive }?.let { card.addProperty("is_learned", it.asBoolean) }
            call.optInt("times_seen")?.let { card.addProperty("times_seen", it) }
            card.addProperty("updated_at", now())
            ok(card)
        }

        routes.delete("education/flashcards/{id}/") { call ->
            store.flashcards.remove(card(call))
            Reply(204, null)
        }

        routes.get("education/statistics/") { call ->
            val user = call.requireUser()
            val cards = cardsOf(user)
            ok(jsonOf(
                "learned_words" to cards.count { it["is_learned"].asBoolean },
                "learning_words" to cards.count { !it["is_learned"].asBoolean },
                "watched_time" to ((watchedSeconds[user.id] ?: 0L) / 60).toString(),
            ))
        }

        // ---- quiz: one question per flashcard or per word of a lesson, its translation among the others' ----

        routes.get("education/quiz/") { call ->
            val user = call.requireUser()
            val movie = call.query("movie_id")?.toIntOrNull()
            val episode = call.query("episode_id")?.toIntOrNull()
            val lessons = store.seed.getAsJsonArray("word_lessons")?.map { it.asJsonObject }.orEmpty()
            val lesson = call.query("lesson_word_id")?.let { id -> lessons.firstOrNull { it["id"].asString == id } ?: fail(404, "no such lesson") }
            val cards = if (lesson != null) emptyList() else cardsOf(user).filter { c ->
                (movie == null || c.getAsJsonObject("movie_detail")["id"].asInt == movie) &&
                    (episode == null || c["episode"]?.asInt == episode)
            }
            if (lesson == null && cards.size < quizMin) {
                return@get ok(jsonOf(
                    "message" to "A quiz needs at least $quizMin flashcards; you have ${cards.size}.",
                    "quiz" to null,
                ))
            }
            fun answer(c: JsonObject) = c["word_translation"]?.takeIf { !it.isJsonNull }?.asString
                ?: c["translation"]?.takeIf { !it.isJsonNull }?.asString ?: c["text"].asString
            // What is asked: (word, its answer, its flashcard); a lesson's words have no flashcard. The
            // other answers come from the other cards, or the lesson's other words and then other lessons'.
            fun words(l: JsonObject) = l.getAsJsonArray("words").map { it.asJsonObject }
            val asked = lesson?.let { l -> words(l).map { Triple(it["text"].asString, it["persian_translate"].asString, null) } }
                ?: cards.sortedByDescending { it["id"].asInt }.take(quizMax).map { Triple(it["word"].asString, answer(it), it) }
            val pool = lesson?.let { l -> (words(l) + lessons.flatMap(::words)).map { it["persian_translate"].asString } } ?: cards.map(::answer)
            val quizId = nextId++
            val time = now()
            val correct = mutableMapOf<Int, Int>()
            val questions = asked.map { (word, right, c) ->
                val questionId = nextId++
                val texts = (listOf(right) + pool.distinct().filter { it != right }.take(3)).sorted()
                val options = texts.map { t -> jsonOf("id" to nextId++, "is_answer" to (t == right), "text" to t) }
                correct[questionId] = options.first { it["is_answer"].asBoolean }["id"].asInt
                val flashcard = c?.deepCopy()?.also { it.remove("user_id"); it.addProperty("user", user.id) }
                jsonOf(
                    "created_at" to time, "flashcard" to flashcard, "id" to questionId,
                    "movie" to c?.getAsJsonObject("movie_detail")?.get("id")?.asInt, "options" to options,
                    "text" to word, "updated_at" to time, "user" to user.id,
                )
            }
            quizzes[quizId] = user.id to correct
            ok(jsonOf(
                "message" to "${questions.size} questions from ${lesson?.let { "the lesson " + it["title"].asString } ?: "your flashcards"}",
                "quiz" to jsonOf(
                    "created_at" to time, "description" to "Choose the meaning of each word.", "id" to quizId,
                    "is_done" to false, "movie" to (movie ?: cards.firstOrNull()?.getAsJsonObject("movie_detail")?.get("id")?.asInt),
                    "questions" to questions, "title" to (lesson?.get("title")?.asString ?: "Flashcard quiz"),
                    "updated_at" to time, "user" to user.id,
                ),
            ))
        }

        routes.post("education/quiz/result/") { call ->
            val user = call.requireUser()
            val quizId = call.requireString("quiz").toIntOrNull() ?: fail(400, "quiz must be a quiz id")
            val (owner, correct) = quizzes[quizId]?.takeIf { it.first == user.id } ?: fail(404, "no such quiz")
            val answered = call.body.getAsJsonArray("questions")?.map { it.asJsonObject } ?: fail(400, "questions are required")
            val results = answered.map { q ->
                val id = q["id"].asInt
                val right = correct[id] ?: fail(400, "question $id is not in quiz $quizId")
                val selected = q["selected_option"].asInt
                jsonOf(
                    "correct_option" to jsonOf("id" to right, "text" to q["text"]?.asString.orEmpty()),
                    "id" to id, "is_correct" to (selected == right),
                    "selected_option" to jsonOf("id" to selected, "text" to q["text"]?.asString.orEmpty()),
                    "text" to q["text"]?.asString.orEmpty(),
                )
            }
            val score = if (correct.isEmpty()) 0 else results.count { it["is_correct"].asBoolean } * 100 / correct.size
            ok(jsonOf("data" to jsonOf(
                "quiz_result" to jsonOf(
                    "questions" to results,
                    "quiz" to jsonOf("description" to "Choose the meaning of each word.", "id" to quizId, "title" to "Flashcard quiz"),
                ),
                "score" to score,
            )))
        }

        // ---- words ----

        routes.get("education/word-detail/") { call ->
            // The app's sheets pass the word itself as the id.
            val e = call.query("id")?.let { id -> words.firstOrNull { it["id"].asString == id } ?: entry(id) }
                ?: call.query("term")?.let { entry(it) }
                ?: fail(404, "no such word")
            ok(jsonOf("data" to jsonOf(
                "id" to e["id"].asInt, "cefr_level" to e["cefr_level"]?.asString,
                "definitions" to e.getAsJsonArray("meaning").map { jsonOf("definition" to it.asString) },
                "lemma" to (e["lemma"]?.asString ?: e["text"].asString),
                "persian_translate" to e["translate"]?.asString,
                "english_translate" to e.getAsJsonArray("meaning").firstOrNull()?.asString,
                "tag" to e["pt"]?.asString, "text" to e["text"].asString,
                "synonyms" to e["synonyms"], "antonyms" to e["antonyms"],
            )))
        }

        routes.get("cms/dictionary") { call ->
            // The app's path carries a fixed word=you&query_type=exact before its own values: the last ones count.
            val url = call.request.requestUrl!!
            val word = url.queryParameterValues("word").lastOrNull()?.lowercase().orEmpty()
            val exact = url.queryParameterValues("query_type").lastOrNull() == "exact"
            val found = words.filter { e ->
                listOfNotNull(e["text"].asString, e["lemma"]?.asString).any { if (exact) it == word else it.startsWith(word) }
            }
            ok(toJson(found.map { e ->
                val defs = e.getAsJsonArray("meaning").joinToString("") { "<li>${it.asString}</li>" }
                jsonOf(
                    "word" to e["text"].asString,
                    "longman_html" to "<h1>${e["text"].asString}</h1><p>${e["pt"].asString}</p><ul>$defs</ul>",
                    "collins_html" to "<h2>${e["text"].asString}</h2><ol>$defs</ol>",
                    "cambridge_html" to "<h3>${e["text"].asString} (${e["pt"].asString})</h3><ul>$defs</ul>",
                    "en_to_fa" to e["translate"].asString,
                )
            }))
        }

        routes.get("cms/search/") { call ->
            val user = call.requireUser()
            val q = call.query("q")?.takeIf { it.isNotBlank() }?.let(::clean)
            val episode = call.query("episode")?.toIntOrNull()
            val pos = call.query("pos_tag")?.takeIf { it.isNotBlank() }?.uppercase()
            val clips = films.filter { it["is_locked"]?.asBoolean != true || user.hasSubscription }.flatMap { f ->
                episodes(f).filter { episode == null || it["id"].asInt == episode }.flatMap { e ->
                    val lines = e["subtitle_id"]?.asInt?.let(::subtitle)?.getAsJsonArray("lines")?.map { it.asJsonObject } ?: emptyList()
                    lines.mapIndexedNotNull { i, line ->
                        val item = subtitleItem(line)
                        val ws = item.getAsJsonObject("sentence").getAsJsonArray("words").map { it.asJsonObject }
                        val hit = ws.any { w ->
                            (q == null || w["word"].asString == q || entry(w["word"].asString)?.get("lemma")?.asString == q) &&
                                (pos == null || w["pt"]?.takeIf { !it.isJsonNull }?.asString == pos)
                        }
                        if (!hit) return@mapIndexedNotNull null
                        jsonOf(
                            "id" to e["id"].asInt * 1000 + i, "cefr_level" to f["cefr_level"].asString,
                            "end_time" to line["end_time"].asDouble, "file" to call.mediaUrl(e["file"].asString),
                            "image" to call.mediaUrl(f["image"].asString), "movie_id" to f["id"].asInt,
                            "movie_name" to f["title"].asString, "episode_id" to e["id"].asInt,
                            "sentence" to line["subtitle"].asString, "start_time" to line["start_time"].asDouble,
                            "translate" to line["translate"].asString, "base_movie" to e["file"].asString, "json" to item,
                        )
                    }
                }
            }
            val check = q?.let { entry(it) }?.let { "${it["text"].asString}: ${it["pt"].asString}" }.orEmpty()
            ok(jsonOf("data" to clips, "grammar_check" to check))
        }

        // ---- grammar ----

        routes.get("education/grammars/") { call ->
            call.requireUser()
            ok(page(call, store.seed.getAsJsonArray("grammars")?.map { g ->
                g.asJsonObject.deepCopy().also { it.addProperty("image", call.mediaUrl(it["image"].asString)) }
            } ?: emptyList()))
        }

        routes.get("cms/grammar-detect/") { call ->
            call.requireUser()
            ok(jsonOf("data" to detect(call.query("s").orEmpty())))
        }

        // ---- speech ----

        routes.get("education/text-to-speach/") { call ->
            call.requireUser()
            val text = call.query("text")?.takeIf { it.isNotBlank() } ?: fail(400, "text is required")
            // A silent WAV of a tenth of a second per word: the device here plays nothing.
            Reply(200, null, silentWav(text.split(' ').count { it.isNotBlank() } * 800), "audio/wav")
        }

        routes.post("education/speach-compare/") { call ->
            call.requireUser()
            val parts = multipart(call)
            val target = parts["target_text"]?.let { String(it, Charsets.UTF_8) }?.takeIf { it.isNotBlank() }
                ?: fail(400, "target_text is required")
            val voice = parts["voice_file"] ?: fail(400, "voice_file is required")
            val said = recogniser(voice).trim()
            val result = compare(target, said)
            val percentage = result["similarity_percentage"].asDouble
            result.addProperty("user_text", said)
            result.addProperty("pronunciation_level", if (percentage >= 80) "good" else if (percentage >= 50) "fair" else "poor")
            result.addProperty("explanation", "${percentage.toInt()}% of the words were heard" +
                result.getAsJsonArray("missed_words").map { it.asString }.takeIf { it.isNotEmpty() }?.let { "; missed: ${it.joinToString(", ")}" }.orEmpty())
            ok(jsonOf("data" to result))
        }

        routes.post("education/speach-similarity/") { call ->
            call.requireUser()
            ok(jsonOf("data" to compare(call.requireString("target_text"), call.optString("voice_text").orEmpty())))
        }
    }

    /** The stand-in's grammar detection: tense, persons, determiners and voice from the words. */
    private fun detect(sentence: String): JsonObject {
        val tokens = sentence.split(' ').map(::clean).filter { it.isNotEmpty() }
        val verbs = tokens.filter { entry(it)?.get("pt")?.asString == "VERB" }
        val be = setOf("am", "is", "are", "was", "were")
        val tense = when {
            "will" in tokens -> "future simple"
            tokens.any { it in be } && tokens.any { it.endsWith("ing") } -> "present continuous"
            verbs.any { it.endsWith("ed") } || tokens.any { it == "was" || it == "were" } -> "past simple"
            else -> "present simple"
        }
        val persons = tokens.mapNotNull {
            when (it) {
                "i" -> "first person singular"; "we", "let's" -> "first person plural"; "you" -> "second person"
                "he", "she", "it" -> "third person singular"; "they" -> "third person plural"; else -> null
            }
        }.distinct()
        val determiners = tokens.filter { it in setOf("the", "a", "an", "this", "that", "every", "each", "some", "two", "little") }.distinct()
        val voice = if (tokens.zipWithNext().any { (a, b) -> a in be && b.endsWith("ed") }) "passive" else "active"
        val transitives = verbs.map { v ->
            val next = tokens.getOrNull(tokens.indexOf(v) + 1)
            if (next != null && (next in determiners || entry(next)?.get("pt")?.asString == "NOUN")) "$v: transitive" else "$v: intransitive"
        }
        fun explanation(definition: String) = jsonOf(
            "definition" to definition, "determiners" to determiners, "persons" to persons,
            "tenses" to listOf(tense), "transitives" to transitives, "voices" to listOf(voice),
        )
        return jsonOf(
            "explanation_en" to explanation("\"$sentence\" is in the $tense tense, $voice voice."),
            "explanation_fa" to explanation("زمان جمله: $tense"),
        )
    }

    /** The parts of a multipart/form-data body, by name. */
    private fun multipart(call: StubCall): Map<String, ByteArray> {
        val type = call.request.getHeader("Content-Type") ?: fail(400, "a multipart body is required")
        val boundary = type.substringAfter("boundary=", "").trim('"').takeIf { it.isNotEmpty() }
            ?: fail(400, "a multipart body is required")
        val raw = String(call.request.body.clone().readByteArray(), Charsets.ISO_8859_1)
        return raw.split("--$boundary").drop(1).filter { !it.startsWith("--") }.associate { part ->
            val head = part.substringBefore("\r\n\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: fail(400, "a part has no name")
            name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }
    }
}
