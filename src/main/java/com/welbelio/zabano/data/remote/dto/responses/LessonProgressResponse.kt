/*
 * Holds progress on one lesson; score, start and completion times and exercise results may be
 * null.
 */
package com.welbelio.zabano.data.remote.dto.responses

data class LessonProgressResponse(
    val lesson_id: Int,
    val is_started: Boolean,
    val is_completed: Boolean,
    val score: Double?,
    val time_spent_seconds: Int,
    val started_at: String?,
    val completed_at: String?,
    val exercises: List<ExerciseProgressResponse>?
)
