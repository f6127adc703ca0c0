// Stand-in for the app's server, for tests only (not the real server): the in-memory data behind
// StubServer. Seeded from the files of stubs/seed/ and changed by what the app writes.
package com.welbelio.zabano.stubs

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.security.SecureRandom

data class SeedLanguage(val id: Int, val name: String, val code: String, val icon: String)

/** An entry of a simple id -> name list of the seed (accents, levels). */
data class SeedOption(val id: Int, val name: String)

data class AppVersionInfo(
    val min: String,
    val latest: String,
    val downloadUrl: String?,
    val forceMessage: String,
    val updateMessage: String,
    val upToDateMessage: String,
)

data class ReminderInfo(
    val template: String,
    val fallbackName: String,
    val fallbackDailyGoal: Int,
    val fallbackLanguage: String,
)

/** What the OTP of a phone was issued for: plain login or a password reset. */
enum class OtpPurpose { LOGIN, RESET }

data class Otp(val code: String, val purpose: OtpPurpose)

/** The learning preferences saved through POST userpereference/. */
data class Preferences(
    var language: Int,
    var accent: Int,
    var level: Int,
    var referralCode: String? = null,
    var ageRange: Int? = null,
    var userGoal: Int? = null,
    var dailyGoal: Int? = null,
    var learningPreference: Int? = null,
    var weeklyTime: Int? = null,
)

data class PushToken(val token: String, val installationId: String?, val provider: String)

class StubUser(
    val id: Int,
    /** null for a user that only signed in with Google. */
    var phone: String?,
    /** The Google id token a Google-only user is keyed by. */
    val googleToken: String? = null,
) {
    var password: String? = null
    var name: String? = null
    var birthday: String? = null
    var email: String? = null
    var hasSubscription: Boolean = false
    var preferences: Preferences? = null
    val pushTokens = mutableListOf<PushToken>()
    /** Sum of the time_spent values of auth/activity/update/. */
    var activitySeconds: Long = 0
    /** When auth/activity/update/ was last called (epoch millis). */
    var lastActivityAt: Long? = null

    /** Onboarded = has chosen a learning language. */
    val isOnboard: Boolean get() = preferences != null
}

class TokenRecord(val access: String, val refresh: String, val userId: Int, var expiresAt: Long)

class StubStore(
    /** The whole seed; each route file reads its own sections (films, units, ...) from it. */
    val seed: JsonObject,
) {
    /**
     * Every user's flashcards, in the JSON shape of the app's FlashCard plus "user_id"; written by
     * the flashcard routes, read and moved between review boxes by the review routes.
     */
    val flashcards = mutableListOf<JsonObject>()

    val languages: List<SeedLanguage> = seed.getAsJsonArray("languages")?.map {
        val o = it.asJsonObject
        SeedLanguage(o["id"].asInt, o["name"].asString, o["code"].asString, o["icon"]?.asString ?: "")
    } ?: emptyList()

    val accents: List<SeedOption> = options("accents")
    val levels: List<SeedOption> = options("levels")

    val appVersion: AppVersionInfo = seed.getAsJsonObject("app_version").let {
        AppVersionInfo(
            min = it["min"].asString,
            latest = it["latest"].asString,
            downloadUrl = it["download_url"]?.takeUnless { u -> u.isJsonNull }?.asString,
            forceMessage = it["force_message"]?.asString ?: "Please update the app.",
            updateMessage = it["update_message"]?.asString ?: "A new version is available.",
            upToDateMessage = it["up_to_date_message"]?.asString ?: "",
        )
    }

    val reminder: ReminderInfo = (seed.getAsJsonObject("reminder") ?: JsonObject()).let {
        ReminderInfo(
            template = it["template"]?.asString ?: "{name}, time to practise!",
            fallbackName = it["fallback_name"]?.asString ?: "",
            fallbackDailyGoal = it["fallback_daily_goal"]?.asInt ?: 10,
            fallbackLanguage = it["fallback_language"]?.asString ?: "",
        )
    }

    /** Lifetime of newly issued access tokens. */
    @Volatile
    var tokenTtlMillis: Long = (seed["token_ttl_seconds"]?.asLong ?: 3600L) * 1000

    private val users = mutableListOf<StubUser>()
    private val otps = mutableMapOf<String, Otp>()
    private val tokens = mutableMapOf<String, TokenRecord>()
    private val random = SecureRandom()

    private fun options(section: String): List<SeedOption> = seed.getAsJsonArray(section)?.map {
        val o = it.asJsonObject
        SeedOption(o["id"].asInt, o["name"].asString)
    } ?: emptyList()

    fun language(id: Int?): SeedLanguage? = languages.firstOrNull { it.id == id }
    fun accent(id: Int?): SeedOption? = accents.firstOrNull { it.id == id }
    fun level(id: Int?): SeedOption? = levels.firstOrNull { it.id == id }

    // ---- users ----------------------------------------------------------------------------

    @Synchronized
    fun allUsers(): List<StubUser> = users.toList()

    @Synchronized
    fun userByPhone(phone: String): StubUser? = users.firstOrNull { it.phone == phone }

    @Synchronized
    fun userByGoogleToken(googleToken: String): StubUser? = users.firstOrNull { it.googleToken == googleToken }

    @Synchronized
    fun userById(id: Int): StubUser? = users.firstOrNull { it.id == id }

    /** Adds a user, e.g. one a test wants to exist with a password before the app starts. */
    @Synchronized
    fun addUser(phone: String?, password: String? = null, googleToken: String? = null): StubUser {
        require(phone == null || userByPhone(phone) == null) { "a user with phone $phone exists" }
        return StubUser(users.size + 1, phone, googleToken).also {
            it.password = password
            users += it
        }
    }

    @Synchronized
    fun userByPhoneOrNew(phone: String): StubUser = userByPhone(phone) ?: addUser(phone)

    // ---- OTP ------------------------------------------------------------------------------

    /** Issues a fresh random 6-digit code for [phone], replacing any earlier one. */
    @Synchronized
    fun issueOtp(phone: String, purpose: OtpPurpose): String {
        val code = (random.nextInt(900_000) + 100_000).toString()
        otps[phone] = Otp(code, purpose)
        return code
    }

    /** The pending code of [phone], or null. */
    @Synchronized
    fun otpFor(phone: String): String? = otps[phone]?.code

    @Synchronized
    fun pendingOtp(phone: String): Otp? = otps[phone]

    @Synchronized
    fun consumeOtp(phone: String) {
        otps.remove(phone)
    }

    // ---- tokens ---------------------------------------------------------------------------

    @Synchronized
    fun issueToken(user: StubUser): TokenRecord {
        val record = TokenRecord(newSecret(), newSecret(), user.id, System.currentTimeMillis() + tokenTtlMillis)
        tokens[record.access] = record
        return record
    }

    /** The user of a known, unexpired access token, else null. */
    @Synchronized
    fun userForToken(access: String): StubUser? {
        val record = tokens[access] ?: return null
        if (record.expiresAt <= System.currentTimeMillis()) return null
        return userById(record.userId)
    }

    /** Makes [access] expired at once; false if no such token was issued. */
    @Synchronized
    fun expireToken(access: String): Boolean {
        val record = tokens[access] ?: return false
        record.expiresAt = 0
        return true
    }

    /** Every access token issued to [user], newest last. */
    @Synchronized
    fun tokensOf(user: StubUser): List<TokenRecord> = tokens.values.filter { it.userId == user.id }

    private fun newSecret(): String {
        val bytes = ByteArray(20)
        random.nextBytes(bytes)
        return bytes.joinToString("") { "%02x".format(it) }
    }

    companion object {
        /** Loads a seed file, or every *.json of a seed folder merged by top-level key. */
        fun load(file: File): StubStore {
            val files = if (file.isDirectory) file.listFiles { f -> f.name.endsWith(".json") }!!.sorted() else listOf(file)
            require(files.isNotEmpty() && files.all { it.isFile }) { "stub seed not found: ${file.absolutePath}" }
            val seed = JsonObject()
            files.forEach { f ->
                JsonParser.parseString(f.readText(Charsets.UTF_8)).asJsonObject.entrySet().forEach { (k, v) -> seed.add(k, v) }
            }
            return StubStore(seed)
        }
    }
}
