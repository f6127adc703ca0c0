// Stand-in for the app's server, for tests only (not the real server): the account endpoints of
// ApiService / ApiServiceWithAuth (login, OTP, passwords, Google sign-in, profile, preferences,
// push tokens, activity, languages, version check) and MessageSyncWorker's reminder message.
// Paths, methods and JSON field names follow the app's Retrofit interfaces and DTO classes.
package com.welbelio.zabano.stubs

import com.google.gson.JsonObject

private const val MIN_PASSWORD_LENGTH = 6

fun accountRoutes(routes: Routes, store: StubStore) {

    // ---- before login (ApiService) ----------------------------------------------------------

    // Answers responses.Login {phone, next_step, is_onboard?}. A user with a password goes on to
    // "password"; anyone else gets an OTP (read it with StubServer.otpFor) and goes on to "otp".
    routes.post("auth/login/", auth = false) { call ->
        val phone = call.requirePhone()
        val user = store.userByPhone(phone)
        val nextStep = if (user?.password != null) {
            "password"
        } else {
            store.issueOtp(phone, OtpPurpose.LOGIN)
            "otp"
        }
        ok(jsonOf("phone" to phone, "next_step" to nextStep, "is_onboard" to user?.isOnboard))
    }

    // Answers responses.Verify {phone, next_step?, otp_code?, token_data?, is_onboard?}.
    // A login code logs in (creating the user on first login): token_data plus next_step
    // "onboarding"/"catalog". A reset code (from forget_password) gives no token but next_step
    // "set_password"; the code stays valid for auth/login/set_password/.
    routes.patch("auth/login/verify/", auth = false) { call ->
        val phone = call.requirePhone()
        val code = call.requireString("otp_code")
        val otp = store.pendingOtp(phone) ?: fail(400, "no code was requested for this phone")
        if (otp.code != code) fail(400, "the code is wrong")
        when (otp.purpose) {
            OtpPurpose.RESET -> ok(
                jsonOf(
                    "phone" to phone,
                    "next_step" to "set_password",
                    "otp_code" to code,
                    "token_data" to null,
                    "is_onboard" to store.userByPhone(phone)?.isOnboard,
                )
            )
            OtpPurpose.LOGIN -> {
                store.consumeOtp(phone)
                val user = store.userByPhoneOrNew(phone)
                ok(
                    jsonOf(
                        "phone" to phone,
                        "next_step" to if (user.isOnboard) "catalog" else "onboarding",
                        "otp_code" to null,
                        "token_data" to tokenData(store.issueToken(user)),
                        "is_onboard" to user.isOnboard,
                    )
                )
            }
        }
    }

    // Answers LoggedInUser.
    routes.post("auth/login/password/", auth = false) { call ->
        val phone = call.requirePhone()
        val password = call.requireString("password")
        val user = store.userByPhone(phone)
        if (user?.password == null || user.password != password) fail(400, "the phone or password is wrong")
        ok(loggedInUser(user, store))
    }

    // Body LoginBodyWithGoogle {id_token}. A sign-in stand-in: any non-empty token is accepted and
    // the user is keyed by it (same token = same user). The fixed ?onetap=true query is ignored.
    // Answers LoggedInUser.
    routes.post("auth/auth/google-login/", auth = false) { call ->
        val idToken = call.requireString("id_token")
        val user = store.userByGoogleToken(idToken) ?: store.addUser(phone = null, googleToken = idToken)
        ok(loggedInUser(user, store))
    }

    // Answers responses.ForgetPassword {phone, next_step}; issues a reset code.
    routes.post("auth/forget_password", auth = false) { call ->
        val phone = call.requirePhone()
        store.userByPhone(phone) ?: fail(404, "no account with this phone")
        store.issueOtp(phone, OtpPurpose.RESET)
        ok(jsonOf("phone" to phone, "next_step" to "otp"))
    }

    // Body SetPassword {phone, otp_code, password}: the pending code of the phone must match; it is
    // used up. Creates the user if new. Answers LoggedInUser.
    routes.patch("auth/login/set_password/", auth = false) { call ->
        val phone = call.requirePhone()
        val code = call.requireString("otp_code")
        val password = call.requirePassword("password")
        val otp = store.pendingOtp(phone) ?: fail(400, "no code was requested for this phone")
        if (otp.code != code) fail(400, "the code is wrong")
        store.consumeOtp(phone)
        val user = store.userByPhoneOrNew(phone)
        user.password = password
        ok(loggedInUser(user, store))
    }

    // List<Language>; also reachable before login.
    routes.get("cms/language/", auth = false) { _ ->
        ok(toJson(store.languages.map(::languageJson)))
    }

    // Body VersionRequest {current_version}; answers VersionResponse
    // {should_update, is_force, download_url?, message}. Public: the app may check before login.
    routes.post("check-version/", auth = false) { call ->
        val current = parseVersion(call.requireString("current_version"))
            ?: fail(400, "current_version must look like 1.2.3")
        val info = store.appVersion
        val isForce = compareVersions(current, parseVersion(info.min)!!) < 0
        val shouldUpdate = isForce || compareVersions(current, parseVersion(info.latest)!!) < 0
        ok(
            jsonOf(
                "should_update" to shouldUpdate,
                "is_force" to isForce,
                "download_url" to if (shouldUpdate) info.downloadUrl else null,
                "message" to when {
                    isForce -> info.forceMessage
                    shouldUpdate -> info.updateMessage
                    else -> info.upToDateMessage
                },
            )
        )
    }

    // ---- logged in (ApiServiceWithAuth) -------------------------------------------------------

    routes.get("auth/who_am_i") { call -> ok(whoAmI(call.requireUser(), store)) }

    // Body UpdateDetailProfile {birthday?, name?}: non-null fields are saved. Answers WhoAmI.
    routes.put("auth/update_detail") { call ->
        val user = call.requireUser()
        call.optString("birthday")?.let { user.birthday = it }
        call.optString("name")?.let { user.name = it }
        ok(whoAmI(user, store))
    }

    // Body ChangePassword {new_password, oldPassword}: oldPassword must match when the user has a
    // password (a user who only ever used OTP or Google may set a first one).
    routes.put("auth/change_password") { call ->
        val user = call.requireUser()
        val newPassword = call.requirePassword("new_password")
        if (user.password != null && call.optString("oldPassword") != user.password) {
            fail(400, "the current password is wrong")
        }
        user.password = newPassword
        ok(jsonOf("message" to "password changed"))
    }

    // Body Onboard. preferred_language/_accent/knowledge_level are required and must exist in the
    // seed; the optional fields keep their saved value when sent as null. daily_goal is shown back
    // as userpreference.daily_time. Answers the saved Userpreference.
    routes.post("userpereference/") { call ->
        val user = call.requireUser()
        val language = call.requireInt("preferred_language")
        val accent = call.requireInt("preferred_accent")
        val level = call.requireInt("knowledge_level")
        store.language(language) ?: fail(400, "unknown preferred_language $language")
        store.accent(accent) ?: fail(400, "unknown preferred_accent $accent")
        store.level(level) ?: fail(400, "unknown knowledge_level $level")
        val prefs = user.preferences ?: Preferences(language, accent, level)
        prefs.language = language
        prefs.accent = accent
        prefs.level = level
        call.optString("referral_code")?.let { prefs.referralCode = it }
        call.optInt("age_range")?.let { prefs.ageRange = it }
        call.optInt("user_goal")?.let { prefs.userGoal = it }
        call.optInt("daily_goal")?.let { prefs.dailyGoal = it }
        call.optInt("learning_preference")?.let { prefs.learningPreference = it }
        call.optInt("weekly_time")?.let { prefs.weeklyTime = it }
        user.preferences = prefs
        ok(userPreference(prefs, store))
    }

    // Body tokenRequest {token?, firebase_installation_id?, provider}: kept per installation.
    routes.post("auth/push-tokens/") { call ->
        val user = call.requireUser()
        val token = call.requireString("token")
        val installationId = call.optString("firebase_installation_id")
        val provider = call.optString("provider") ?: "firebase"
        user.pushTokens.removeAll { it.token == token || (installationId != null && it.installationId == installationId) }
        user.pushTokens += PushToken(token, installationId, provider)
        created(jsonOf("token" to token, "firebase_installation_id" to installationId, "provider" to provider))
    }

    // Body UserActivtyRequest {time_spent}: added to the user's total.
    routes.post("auth/activity/update/") { call ->
        val user = call.requireUser()
        val timeSpent = call.optLong("time_spent") ?: fail(400, "time_spent is required")
        if (timeSpent < 0) fail(400, "time_spent must not be negative")
        user.activitySeconds += timeSpent
        user.lastActivityAt = System.currentTimeMillis()
        ok(jsonOf("total_time_spent" to user.activitySeconds))
    }

    // ---- MessageSyncWorker (its own URL, .../api/notification/reminder-message) ----------------

    // {"message": ...} from the seed's reminder template, filled with the user's name, daily goal
    // and learning language.
    routes.get("notification/reminder-message") { call ->
        val user = call.requireUser()
        val r = store.reminder
        val message = r.template
            .replace("{name}", user.name?.takeIf { it.isNotBlank() } ?: r.fallbackName)
            .replace("{daily_goal}", (user.preferences?.dailyGoal ?: r.fallbackDailyGoal).toString())
            .replace("{language}", store.language(user.preferences?.language)?.name ?: r.fallbackLanguage)
        ok(jsonOf("message" to message))
    }
}

// ---- request checks -------------------------------------------------------------------------

private fun StubCall.requirePhone(): String {
    val phone = requireString("phone").trim()
    if (!phone.all { it.isDigit() }) fail(400, "phone must contain digits only")
    return phone
}

private fun StubCall.requirePassword(name: String): String {
    val password = requireString(name)
    if (password.length < MIN_PASSWORD_LENGTH) fail(400, "$name must have at least $MIN_PASSWORD_LENGTH characters")
    return password
}

// ---- answers --------------------------------------------------------------------------------

/** TokenData {refresh, access}. */
fun tokenData(record: TokenRecord): JsonObject = jsonOf("refresh" to record.refresh, "access" to record.access)

/** LoggedInUser {is_onboard, phone, token_data, whoAmI?}; issues a new token. */
fun loggedInUser(user: StubUser, store: StubStore): JsonObject = jsonOf(
    "is_onboard" to user.isOnboard,
    "phone" to (user.phone ?: ""),
    "token_data" to tokenData(store.issueToken(user)),
)

/** Language {id, name, code, icon}. */
fun languageJson(l: SeedLanguage): JsonObject =
    jsonOf("id" to l.id, "name" to l.name, "code" to l.code, "icon" to l.icon)

/** WhoAmI {birthday, email, phone, name, userpreference, has_subscription, channel_info}. */
fun whoAmI(user: StubUser, store: StubStore): JsonObject = jsonOf(
    "birthday" to user.birthday,
    "email" to user.email,
    "phone" to user.phone,
    "name" to user.name,
    "userpreference" to user.preferences?.let { userPreference(it, store) },
    "has_subscription" to user.hasSubscription,
    "channel_info" to null,
)

/** Userpreference; the *_display fields without a seed list are null. */
fun userPreference(p: Preferences, store: StubStore): JsonObject = jsonOf(
    "knowledge_level_display" to store.level(p.level)?.name,
    "preferred_accent_display" to store.accent(p.accent)?.name,
    "age_range_display" to null,
    "user_goal_display" to null,
    "learning_preference_display" to null,
    "weekly_time_display" to p.weeklyTime,
    "preferred_language_display" to store.language(p.language)?.let(::languageJson),
    "preferred_language" to p.language,
    "preferred_accent" to p.accent,
    "knowledge_level" to p.level,
    "age_range" to p.ageRange,
    "user_goal" to p.userGoal,
    "learning_preference" to p.learningPreference,
    "weekly_time" to p.weeklyTime,
    "daily_time" to p.dailyGoal,
)

// ---- versions -------------------------------------------------------------------------------

/** "1.4.2" or "1.4.2-debug" -> [1, 4, 2]; null when it does not start with a number. */
fun parseVersion(text: String): List<Int>? {
    val parts = text.trim().split('.').map { part -> part.takeWhile { it.isDigit() } }
    if (parts.isEmpty() || parts[0].isEmpty()) return null
    return parts.takeWhile { it.isNotEmpty() }.map { it.toIntOrNull() ?: return null }
}

fun compareVersions(a: List<Int>, b: List<Int>): Int {
    for (i in 0 until maxOf(a.size, b.size)) {
        val c = a.getOrElse(i) { 0 }.compareTo(b.getOrElse(i) { 0 })
        if (c != 0) return c
    }
    return 0
}
