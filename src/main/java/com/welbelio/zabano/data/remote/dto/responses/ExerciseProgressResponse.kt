/*
 * Reports one exercise's progress; score and completed_at may be null, and time spent is whole
 * seconds.
 */
package com.welbelio.zabano.data.remote.dto.responses

data class ExerciseProgressResponse(
    val exercise_id: String,
    val exercise_type: String,
    val is_completed: Boolean,
    val score: Double?,
    val time_spent_seconds: Int,
    val completed_at: String?
)
