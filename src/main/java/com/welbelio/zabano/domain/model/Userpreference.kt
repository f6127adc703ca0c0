/*
 * Holds user settings as display values next to numeric values, all nullable; only the knowledge
 * level, accent and language numbers and the two matching display texts can be reassigned.
 */
package com.welbelio.zabano.domain.model

data class Userpreference(
    var knowledge_level_display:String?,
    var preferred_accent_display:String?,
    val age_range_display: String?,
    val user_goal_display: String?,
    val learning_preference_display: String?,
    val weekly_time_display: Int?,
    val preferred_language_display: Language?,

    var preferred_language: Int?,
    var preferred_accent:Int?,
    var knowledge_level:Int?,

    val age_range: Int?,
    val user_goal: Int?,
    val learning_preference: Int?,
    val weekly_time: Int?,
    val daily_time: Int?,
)
