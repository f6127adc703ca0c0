/*
 * Holds one learning plan as returned by the remote API, with progress counts and timestamps kept
 * as plain strings.
 */
package com.welbelio.zabano.data.remote.dto.responses

data class LearningPlanResponse(
    val id: Int,
    val title: String,
    val description: String?,
    val language: String,
    val difficulty: String,
    val progress_percentage: Double,
    val total_lessons: Int,
    val completed_lessons: Int,
    val current_lesson: String?,
    val is_active: Boolean,
    val created_at: String,
    val updated_at: String
)
