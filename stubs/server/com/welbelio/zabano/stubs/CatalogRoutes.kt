// Stand-in for the app's server, for tests only (not the real server): the catalog endpoints.
// Films, episodes and subtitles come from stubs/seed/films.json; bookmarks are kept per user here.
// A film marked is_locked stays locked for a user without a subscription.
package com.welbelio.zabano.stubs

import com.google.gson.JsonObject

/**
 * Serves the catalog, banner, search, detail and bookmark routes from the seed's "films" and
 * "subtitles" arrays, which are read again from store.seed on every access, and keeps each user's
 * bookmarks in memory here. Each handler filters the films by query values such as content_type,
 * free_only, language, difficulty or search text. The chosen films then go through the shape
 * builders, which turn media paths into URLs with call.mediaUrl and compute is_locked and
 * is_bookmarked for the calling user, so these routes need a logged-in user. The catalog and
 * new-catalog routes group films into rows by cefr_level, sorted by key, and a film with no level
 * falls under "". A bookmark POST toggles the film: it is added when absent and removed when
 * present, and setting catalogDown makes cms/catalog answer 503.
 */
class CatalogPart(private val store: StubStore) : StubPart {
    /** Bookmarked film ids per user id, in the order they were added. */
    val bookmarks = mutableMapOf<Int, LinkedHashSet<Int>>()

    /** While set, cms/catalog answers 503, like a server that is down (a test sets it). */
    @Volatile
    var catalogDown = false

    private val films get() = store.seed.getAsJsonArray("films").map { it.asJsonObject }
    private val subtitles get() = store.seed.getAsJsonArray("subtitles").map { it.asJsonObject }

    private fun film(call: StubCall): JsonObject {
        val id = call.params["id"]!!.toIntOrNull() ?: fail(404, "no such movie")
        return films.firstOrNull { it["id"].asInt == id } ?: fail(404, "no such movie")
    }

    private fun episodes(film: JsonObject) = film.getAsJsonArray("episodes").map { it.asJsonObject }.sortedBy { it["order"].asInt }
    private fun locked(film: JsonObject, user: StubUser) = film["is_locked"].asBoolean && !user.hasSubscription
    private fun bookmarked(film: JsonObject, user: StubUser) = bookmarks[user.id]?.contains(film["id"].asInt) == true
    private fun str(film: JsonObject, key: String) = film[key]?.asString
    /** The accent's name ("British", "American"), as the app's string accent fields hold it. */
    private fun accentName(film: JsonObject) = store.accent(film["accent"]?.asInt)?.name ?: ""

    /** The first episode, in the app's Episode shape. */
    private fun episodeJson(call: StubCall, film: JsonObject, e: JsonObject, list: List<JsonObject>): JsonObject {
        val at = list.indexOf(e)
        return jsonOf(
            "audio_file" to call.mediaUrl(e["audio_file"].asString),
            "duration" to e["duration"].asInt,
            "file" to call.mediaUrl(e["file"].asString),
            "id" to e["id"].asInt,
            "name" to e["name"].asString,
            "order" to e["order"].asInt,
            "quality" to e["quality"].asString,
            "subtitle_id" to e["subtitle_id"]?.asInt,
            "movie" to film["id"].asInt,
            "last_position" to 0,
            "next_episode_id" to list.getOrNull(at + 1)?.get("id")?.asInt,
            "previous_episode_id" to list.getOrNull(at - 1)?.get("id")?.asInt,
        )
    }

    /** A film in the shape of the app's domain.model.Movie (its first episode as "episodes"). */
    private fun movieJson(call: StubCall, film: JsonObject): JsonObject {
        val user = call.requireUser()
        val list = episodes(film)
        return jsonOf(
            "id" to film["id"].asInt,
            "title" to str(film, "title"),
            "title_en" to str(film, "title_en"),
            "slug" to str(film, "slug"),
            "description" to str(film, "description"),
            "difficulty" to film["difficulty"].asInt,
            "language" to film["language"].asInt,
            "image" to call.mediaUrl(film["image"].asString),
            "banner_image" to call.mediaUrl(film["banner_image"].asString),
            "type" to if (film["is_free"].asBoolean) "free" else "paid",
            "accent" to film["accent"]?.asInt,
            "is_locked" to locked(film, user),
            "episodes" to list.firstOrNull()?.let { episodeJson(call, film, it, list) },
            "content_type" to str(film, "content_type"),
            "is_bookmarked" to bookmarked(film, user),
        )
    }

    /** A film as a BannerItem. */
    private fun bannerJson(call: StubCall, film: JsonObject) = jsonOf(
        "banner_image" to call.mediaUrl(film["banner_image"].asString),
        "content_type" to str(film, "content_type"),
        "created_at" to "2024-01-0${film["id"].asInt % 9 + 1}T00:00:00Z",
        "description" to str(film, "description"),
        "difficulty" to film["difficulty"].asInt,
        "difficulty_name" to str(film, "cefr_level"),
        "id" to film["id"].asInt,
        "image" to call.mediaUrl(film["image"].asString),
        "language" to film["language"].asInt,
        "preview_image" to call.mediaUrl(film["preview_image"].asString),
        "publish_date" to "2024-01-0${film["id"].asInt % 9 + 1}",
        "slug" to str(film, "slug"),
        "title" to str(film, "title"),
        "accent" to film["accent"]?.asInt,
        "updated_at" to "2024-01-0${film["id"].asInt % 9 + 1}T00:00:00Z",
        "is_locked" to locked(film, call.requireUser()),
    )

    /** A film as a BookmarkedMovie (accent by name). */
    private fun bookmarkedJson(call: StubCall, film: JsonObject) = jsonOf(
        "accent" to accentName(film),
        "content_type" to str(film, "content_type"),
        "description" to str(film, "description"),
        "difficulty" to film["difficulty"].asInt,
        "duration" to film["duration"].asInt,
        "id" to film["id"].asInt,
        "image" to call.mediaUrl(film["image"].asString),
        "is_locked" to locked(film, call.requireUser()),
        "language" to film["language"].asInt,
        "slug" to str(film, "slug"),
        "title" to str(film, "title"),
        "title_en" to str(film, "title_en"),
    )

    /** The distinct words of an episode's subtitle lines. */
    private fun uniqueWords(e: JsonObject): Int {
        val id = e["subtitle_id"]?.asInt ?: return 0
        val lines = subtitles.firstOrNull { it["id"].asInt == id }?.getAsJsonArray("lines") ?: return 0
        return lines.flatMap { l -> l.asJsonObject["subtitle"].asString.lowercase().split(' ').map { it.trim { c -> !c.isLetter() && c != '\'' } } }
            .filter { it.isNotEmpty() }.toSet().size
    }

    private fun ofType(contentType: String?) = films.filter { contentType == null || str(it, "content_type") == contentType }

    override fun register(routes: Routes) {
        // List<Catalog {title, movies}>: the films of a content type, or the free ones, one row per CEFR level.
        routes.get("cms/catalog") { call ->
            if (catalogDown) fail(503, "the catalog is unavailable")
            val freeOnly = call.query("free_only") == "true"
            val chosen = ofType(call.query("content_type")).filter { !freeOnly || it["is_free"].asBoolean }
            ok(toJson(chosen.groupBy { str(it, "cefr_level") ?: "" }.toSortedMap().map { (level, group) ->
                jsonOf("title" to level, "movies" to group.map { movieJson(call, it) })
            }))
        }

        // Banner: the films of the content type.
        routes.get("cms/banner") { call ->
            ok(toJson(ofType(call.query("content_type")).map { bannerJson(call, it) }))
        }

        // NewCatalog {filters, rows}: rows of the films matching the filters.
        routes.get("cms/content/new-catalog") { call ->
            val language = call.query("language")?.toIntOrNull()
            val difficulty = call.query("difficulty")?.toIntOrNull()
            val chosen = ofType(call.query("content_type")).filter {
                (language == null || it["language"].asInt == language) && (difficulty == null || it["difficulty"].asInt == difficulty)
            }
            fun content(f: JsonObject) = jsonOf(
                "accent" to f["accent"]?.asInt, "content_owner" to str(f, "content_owner"),
                "content_type" to str(f, "content_type"), "difficulty" to f["difficulty"].asInt,
                "duration" to f["duration"].asInt, "id" to f["id"].asInt,
                "image" to call.mediaUrl(f["image"].asString), "slug" to str(f, "slug"), "title" to str(f, "title"),
            )
            ok(jsonOf(
                "filters" to jsonOf(
                    "accent" to store.accents.map { jsonOf("id" to it.id, "label" to it.name) },
                    "content_types" to films.map { str(it, "content_type")!! }.distinct().sorted()
                        .map { jsonOf("id" to it.toInt(), "label" to it) },
                ),
                "rows" to chosen.groupBy { str(it, "cefr_level") ?: "" }.toSortedMap().map { (level, group) ->
                    jsonOf(
                        "content" to group.map(::content),
                        "free_content" to group.filter { it["is_free"].asBoolean }.map(::content),
                        "movies" to group.filter { str(it, "content_type") == "1" }.map(::content),
                        "title" to level,
                        "type" to group.first()["difficulty"].asInt,
                    )
                },
            ))
        }

        // HomeContent {Book, Movie, Music, Animation, Serial}: the first film of each kind.
        routes.get("education/home/contents/") { call ->
            fun first(type: String) = ofType(type).firstOrNull()?.let { movieJson(call, it) }
            ok(jsonOf("Book" to first("2"), "Movie" to first("1"), "Music" to first("4"), "Animation" to first("3"), "Serial" to null))
        }

        // GetContent: films whose title or description holds the search words, paged.
        routes.get("cms/movies") { call ->
            val q = call.query("search")?.trim()?.lowercase() ?: ""
            val found = films.filter { f ->
                listOf("title", "title_en", "description").any { str(f, it)?.lowercase()?.contains(q) == true }
            }
            ok(page(call, found.map { movieJson(call, it) }))
        }

        routes.get("cms/movie/{id}/") { call -> ok(movieJson(call, film(call))) }

        // MovieDetailPreview: the film with all its episodes, each with its subtitle's word count.
        routes.get("cms/movie/{id}/preview-detail/") { call ->
            val film = film(call)
            val user = call.requireUser()
            ok(jsonOf(
                "banner_image" to call.mediaUrl(film["banner_image"].asString),
                "cefr_level" to str(film, "cefr_level"),
                "content_owner" to str(film, "content_owner"),
                "content_type" to str(film, "content_type"),
                "description" to str(film, "description"),
                "difficulty" to film["difficulty"].asInt,
                "duration" to film["duration"].asInt,
                "episodes" to episodes(film).map {
                    jsonOf(
                        "difficulty_summary" to jsonOf("difficulties" to null, "unique_words" to uniqueWords(it)),
                        "duration" to it["duration"].asInt, "id" to it["id"].asInt, "name" to it["name"].asString,
                    )
                },
                "id" to film["id"].asInt,
                "image" to call.mediaUrl(film["image"].asString),
                "language" to film["language"].asInt,
                "preview_image" to call.mediaUrl(film["preview_image"].asString),
                "slug" to str(film, "slug"),
                "title" to str(film, "title"),
                "title_en" to str(film, "title_en"),
                "accent" to accentName(film),
                "is_locked" to locked(film, user),
                "is_bookmarked" to bookmarked(film, user),
            ))
        }

        // GetBookmarksMovie: the user's bookmarked films, newest first, paged.
        routes.get("auth/bookmarks/") { call ->
            val ids = bookmarks[call.requireUser().id]?.toList()?.reversed() ?: emptyList()
            ok(page(call, ids.mapNotNull { id -> films.firstOrNull { it["id"].asInt == id } }.map { bookmarkedJson(call, it) }))
        }

        // Body BookmarkRequest {movie_id}: adds the film to the bookmarks, or removes it if there.
        routes.post("auth/bookmarks/") { call ->
            val id = call.requireInt("movie_id")
            val film = films.firstOrNull { it["id"].asInt == id } ?: fail(404, "no such movie")
            val set = bookmarks.getOrPut(call.requireUser().id) { LinkedHashSet() }
            val added = set.add(id) || !set.remove(id)
            ok(jsonOf("message" to if (added) "${str(film, "title")} bookmarked" else "${str(film, "title")} removed from bookmarks"))
        }
    }
}
