/*
 * Gathers onboarding choices as integer codes: language, accent and level are required, the other
 * codes may be null, and the referral code is an optional string.
 */
package com.welbelio.zabano.data.remote.dto.requests

data class Onboard(
    val preferred_language: Int,
    val preferred_accent: Int,
    val knowledge_level: Int,
    val referral_code: String?,
    val age_range: Int?,
    val user_goal: Int?,
    val daily_goal: Int?,
    val learning_preference: Int?,
    val weekly_time: Int?,
)
