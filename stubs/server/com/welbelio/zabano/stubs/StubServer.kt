// Stand-in for the app's server (https://api.language-service.example/api/), for tests only.
// It is NOT the real server: it runs inside the test JVM on MockWebServer, answers from StubStore
// (seeded from stubs/seed/) and imitates the endpoints the app's Retrofit interfaces declare.
package com.welbelio.zabano.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.io.File
import java.net.InetAddress
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/**
 * The test server. Typical use:
 * ```
 * val server = StubServer()
 * val baseUrl = server.start()          // "http://127.0.0.1:PORT/api/"
 * ... drive the app against baseUrl; read server.otpFor("09120000000") to type the SMS code ...
 * server.store.expireToken(token)       // next authorised call answers 401
 * server.shutdown()
 * ```
 * Endpoints live in route files (AccountRoutes.kt, ...), each registering into [routes].
 */
class StubServer(seedFile: File = defaultSeedFile()) {
    val store: StubStore = StubStore.load(seedFile)
    val routes = Routes()
    private var server: MockWebServer? = null

    val catalog = CatalogPart(store)
    val payment = PaymentPart(store)
    val player = PlayerPart(store)
    val learning = LearningPart(store)
    val review = ReviewPart(store)

    init {
        accountRoutes(routes, store)
        listOf(catalog, payment, player, learning, review).forEach { it.register(routes) }
    }

    /** Starts on loopback at [port] (0: a free one) and returns the base URL the app's Retrofit should use. */
    @Synchronized
    fun start(port: Int = 0): String {
        val running = server ?: MockWebServer().also {
            it.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse = routes.dispatch(request, store)
            }
            it.start(InetAddress.getByName("127.0.0.1"), port)
            server = it
        }
        return "http://127.0.0.1:${running.port}/api/"
    }

    /** The base URL once started, e.g. "http://127.0.0.1:PORT/api/". */
    val baseUrl: String
        get() = "http://127.0.0.1:${checkNotNull(server) { "StubServer not started" }.port}/api/"

    @Synchronized
    fun shutdown() {
        server?.shutdown()
        server = null
    }

    /** The last OTP code issued for [phone] and not yet used up (there is no SMS). */
    fun otpFor(phone: String): String? = store.otpFor(phone)

    companion object {
        /** stubs/seed/ under the project root (surefire runs in the project root). */
        fun defaultSeedFile(): File = File(System.getProperty("user.dir"), "stubs/seed")
    }
}

// ---------------------------------------------------------------------------------------------
// Routing: method + path pattern -> handler
// ---------------------------------------------------------------------------------------------

/** An error answer: the status and a JSON body {"message": ...} the app can show. */
class HttpError(val status: Int, message: String) : RuntimeException(message)

fun fail(status: Int, message: String): Nothing = throw HttpError(status, message)

/** What a handler returns: the status and a JSON body (null = empty body), or raw [bytes] of [contentType]. */
class Reply(val status: Int, val body: JsonElement?, val bytes: ByteArray? = null, val contentType: String? = null)

fun ok(body: JsonElement?) = Reply(200, body)
fun created(body: JsonElement?) = Reply(201, body)

/** One request as a handler sees it. [user] and [token] are set on authorised routes. */
class StubCall(
    val request: RecordedRequest,
    val params: Map<String, String>,
    val user: StubUser?,
    val token: String?,
) {
    private val rawBody: String = request.body.clone().readUtf8()

    /** The request body as a JSON object; a missing or non-object body answers 400. */
    val body: JsonObject by lazy {
        if (rawBody.isBlank()) fail(400, "a JSON body is required")
        val parsed = try {
            JsonParser.parseString(rawBody)
        } catch (e: JsonParseException) {
            fail(400, "the body is not valid JSON")
        }
        if (!parsed.isJsonObject) fail(400, "the body must be a JSON object")
        parsed.asJsonObject
    }

    fun query(name: String): String? = request.requestUrl?.queryParameter(name)

    /** The absolute URL, on this server, of a media path of the seed (e.g. "media/film-1.png"). */
    fun mediaUrl(path: String): String = request.requestUrl!!.resolve("/$path").toString()

    /** The logged-in user; only null on public routes. */
    fun requireUser(): StubUser = user ?: fail(401, "authentication credentials were not provided")

    fun optString(name: String): String? {
        val e = body.get(name)
        if (e == null || e.isJsonNull) return null
        if (!e.isJsonPrimitive || !e.asJsonPrimitive.isString) fail(400, "$name must be a string")
        return e.asString
    }

    fun requireString(name: String): String =
        optString(name)?.takeIf { it.isNotBlank() } ?: fail(400, "$name is required")

    fun optLong(name: String): Long? {
        val e = body.get(name)
        if (e == null || e.isJsonNull) return null
        if (!e.isJsonPrimitive || !e.asJsonPrimitive.isNumber) fail(400, "$name must be a number")
        val n = e.asBigDecimal
        if (n.stripTrailingZeros().scale() > 0) fail(400, "$name must be a whole number")
        return try {
            n.longValueExact()
        } catch (x: ArithmeticException) {
            fail(400, "$name is out of range")
        }
    }

    fun optInt(name: String): Int? = optLong(name)?.let {
        if (it < Int.MIN_VALUE || it > Int.MAX_VALUE) fail(400, "$name is out of range")
        it.toInt()
    }

    fun requireInt(name: String): Int = optInt(name) ?: fail(400, "$name is required")
}

class Route(
    val method: String,
    /** Path below /api/, as in the Retrofit annotation; a {name} segment matches any one segment. */
    val pattern: String,
    /** true: needs "Authorization: Bearer <valid token>", else 401. */
    val auth: Boolean,
    val handler: (StubCall) -> Reply,
) {
    private val segments = pattern.split('/')

    /** The {name} values when [path] (below /api/, no query) matches, else null. */
    fun match(path: String): Map<String, String>? {
        val parts = path.split('/')
        if (parts.size != segments.size) return null
        val params = mutableMapOf<String, String>()
        for ((seg, part) in segments.zip(parts)) {
            if (seg.startsWith("{") && seg.endsWith("}")) {
                if (part.isEmpty()) return null
                params[seg.substring(1, seg.length - 1)] = part
            } else if (seg != part) {
                return null
            }
        }
        return params
    }
}

/** The route table. Paths must match exactly, trailing slash included, like the real server's. */
class Routes {
    private val table = mutableListOf<Route>()

    fun add(method: String, pattern: String, auth: Boolean, handler: (StubCall) -> Reply) {
        table += Route(method, pattern.removePrefix("/api/").removePrefix("/").substringBefore('?'), auth, handler)
    }

    fun get(pattern: String, auth: Boolean = true, handler: (StubCall) -> Reply) = add("GET", pattern, auth, handler)
    fun post(pattern: String, auth: Boolean = true, handler: (StubCall) -> Reply) = add("POST", pattern, auth, handler)
    fun put(pattern: String, auth: Boolean = true, handler: (StubCall) -> Reply) = add("PUT", pattern, auth, handler)
    fun patch(pattern: String, auth: Boolean = true, handler: (StubCall) -> Reply) = add("PATCH", pattern, auth, handler)
    fun delete(pattern: String, auth: Boolean = true, handler: (StubCall) -> Reply) = add("DELETE", pattern, auth, handler)

    fun dispatch(request: RecordedRequest, store: StubStore): MockResponse {
        val reply = try {
            val path = request.requestUrl?.encodedPath ?: request.path?.substringBefore('?') ?: "/"
            if (path.startsWith("/media/")) return media(path, store)
            if (!path.startsWith("/api/")) fail(404, "no route for ${request.method} $path")
            val below = path.removePrefix("/api/")
            val matching = table.mapNotNull { r -> r.match(below)?.let { r to it } }
            if (matching.isEmpty()) fail(404, "no route for ${request.method} $path")
            val (route, params) = matching.firstOrNull { it.first.method == request.method }
                ?: fail(405, "${request.method} not allowed on $path")
            synchronized(store) {
                var user: StubUser? = null
                var token: String? = null
                if (route.auth) {
                    val header = request.getHeader("Authorization")
                        ?: fail(401, "authentication credentials were not provided")
                    if (!header.startsWith("Bearer ")) fail(401, "the Authorization header must be 'Bearer <token>'")
                    token = header.removePrefix("Bearer ").trim()
                    user = store.userForToken(token) ?: fail(401, "the token is invalid or expired")
                }
                route.handler(StubCall(request, params, user, token))
            }
        } catch (e: HttpError) {
            Reply(e.status, jsonOf("message" to e.message))
        } catch (e: Exception) {
            Reply(500, jsonOf("message" to "stub server error: $e"))
        }
        val response = MockResponse().setResponseCode(reply.status)
        if (reply.bytes != null) {
            response.setHeader("Content-Type", reply.contentType ?: "application/octet-stream")
            response.setBody(okio.Buffer().write(reply.bytes))
        } else if (reply.body != null) {
            response.setHeader("Content-Type", "application/json; charset=utf-8")
            response.setBody(reply.body.toString())
        }
        return response
    }
}

/**
 * Media of the seed (posters, videos, audio): plain placeholders, since the device here draws and
 * decodes none of them. An image is a one-pixel PNG; an episode's video an MP4 of the episode's
 * length whose one frame is empty bytes (the player reads its length and plays through it, showing
 * nothing); audio a tenth of a second of silence as WAV (the player plays it through); anything
 * else a few empty bytes.
 */
private fun media(path: String, store: StubStore): MockResponse {
    val episode = store.seed.getAsJsonArray("films")?.flatMap { it.asJsonObject.getAsJsonArray("episodes") ?: JsonArray() }
        ?.map { it.asJsonObject }?.firstOrNull { "/" + it["file"]?.asString == path }
    return when {
        path.endsWith(".png") -> MockResponse().setHeader("Content-Type", "image/png").setBody(okio.Buffer().write(ONE_PIXEL_PNG))
        episode != null && path.endsWith(".mp4") ->
            MockResponse().setHeader("Content-Type", "video/mp4").setBody(okio.Buffer().write(blankMp4(episode["duration"].asInt)))
        path.endsWith(".mp3") || path.endsWith(".m4a") ->
            MockResponse().setHeader("Content-Type", "audio/wav").setBody(okio.Buffer().write(silentWav(800)))
        else -> MockResponse().setHeader("Content-Type", "application/octet-stream").setBody(okio.Buffer().write(ByteArray(16)))
    }
}

/** An MP4 (ISO 14496-12) of [seconds] with one video track: one H.263 frame of empty bytes lasting it all. */
private fun blankMp4(seconds: Int): ByteArray {
    fun bytes(size: Int, fill: java.nio.ByteBuffer.() -> Unit) = java.nio.ByteBuffer.allocate(size).apply(fill).array()
    fun ints(vararg v: Int) = bytes(4 * v.size) { v.forEach { putInt(it) } }
    fun box(type: String, vararg parts: ByteArray): ByteArray {
        val size = 8 + parts.sumOf { it.size }
        return bytes(size) { putInt(size); put(type.toByteArray()); parts.forEach { put(it) } }
    }
    val ms = seconds * 1000
    val frame = ByteArray(16)
    val matrix = ints(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000)
    // Sample entry: reserved, data reference 1, 176x144 at 72 dpi, one frame, 24-bit depth.
    val h263 = bytes(78) {
        put(ByteArray(6)); putShort(1); put(ByteArray(16)); putShort(176); putShort(144)
        putInt(0x480000); putInt(0x480000); putInt(0); putShort(1); put(ByteArray(32)); putShort(0x18); putShort(-1)
    }
    val ftyp = box("ftyp", "isom".toByteArray(), ints(0), "isom".toByteArray())
    fun moov(frameOffset: Int) = box(
        "moov",
        box("mvhd", ints(0, 0, 0, 1000, ms, 0x10000), bytes(10) { putShort(0x100) }, matrix, ByteArray(24), ints(2)),
        box(
            "trak",
            box("tkhd", ints(7, 0, 0, 1, 0, ms, 0, 0, 0, 0), matrix, ints(176 shl 16, 144 shl 16)),
            box(
                "mdia",
                box("mdhd", ints(0, 0, 0, 1000, ms, 0x55C40000)),
                box("hdlr", ints(0, 0), "vide".toByteArray(), ByteArray(13)),
                box(
                    "minf",
                    box(
                        "stbl",
                        box("stsd", ints(0, 1), box("H263", h263)),
                        box("stts", ints(0, 1, 1, ms)),
                        box("stsc", ints(0, 1, 1, 1, 1)),
                        box("stsz", ints(0, frame.size, 1)),
                        box("stco", ints(0, 1, frameOffset)),
                    ),
                ),
            ),
        ),
    )
    val moov = moov(ftyp.size + moov(0).size + 8)
    return ftyp + moov + box("mdat", frame)
}

/** A WAV of [samples] silent 16-bit samples at 8 kHz (800 samples = a tenth of a second). */
internal fun silentWav(samples: Int): ByteArray {
    val data = samples * 2
    val b = java.nio.ByteBuffer.allocate(44 + data).order(java.nio.ByteOrder.LITTLE_ENDIAN)
    b.put("RIFF".toByteArray()).putInt(36 + data).put("WAVE".toByteArray()).put("fmt ".toByteArray())
        .putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
        .put("data".toByteArray()).putInt(data)
    return b.array()
}

private val ONE_PIXEL_PNG: ByteArray = java.util.Base64.getDecoder().decode(
    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNgYPgPAAEDAQAIicLsAAAAAElFTkSuQmCC"
)

/** A part of the server: its own state and the routes it registers. */
interface StubPart {
    fun register(routes: Routes)
}

// ---------------------------------------------------------------------------------------------
// JSON building
// ---------------------------------------------------------------------------------------------

fun toJson(value: Any?): JsonElement = when (value) {
    null -> JsonNull.INSTANCE
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Map<*, *> -> JsonObject().also { o -> value.forEach { (k, v) -> o.add(k.toString(), toJson(v)) } }
    is Iterable<*> -> JsonArray().also { a -> value.forEach { a.add(toJson(it)) } }
    else -> throw IllegalArgumentException("cannot write ${value::class} as JSON")
}

/** A page of [items] as {count, next, previous, results}; page and page_size as the app sends them. */
fun page(call: StubCall, items: List<Any>): JsonObject {
    val size = call.query("page_size")?.toIntOrNull()?.takeIf { it > 0 } ?: 10
    val page = call.query("page")?.toIntOrNull()?.takeIf { it > 0 } ?: 1
    val from = (page - 1) * size
    if (page > 1 && from >= items.size) fail(404, "invalid page")
    val to = minOf(items.size, from + size)
    return jsonOf(
        "count" to items.size,
        "next" to if (to < items.size) "page=${page + 1}" else null,
        "previous" to if (page > 1) "page=${page - 1}" else null,
        "results" to items.subList(from, to),
    )
}

/** A JSON object; null values are written as explicit nulls. */
fun jsonOf(vararg pairs: Pair<String, Any?>): JsonObject =
    JsonObject().also { o -> pairs.forEach { (k, v) -> o.add(k, toJson(v)) } }
