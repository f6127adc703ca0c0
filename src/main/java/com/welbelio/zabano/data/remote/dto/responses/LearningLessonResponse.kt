/*
 * Describes one lesson with its order, status, type, difficulty, availability flags and duration.
 */
package com.welbelio.zabano.data.remote.dto.responses

/**
 * Description, prerequisites and progress are nullable, and prerequisites holds Int values.
 */
data class LearningLessonResponse(
    val id: Int,
    val title: String,
    val description: String?,
    val order: Int,
    val status: String,
    val lesson_type: String,
    val difficulty: String,
    val is_available: Boolean,
    val can_start: Boolean,
    val estimated_duration_minutes: Int,
    val prerequisites: List<Int>?,
    val progress: LessonProgressResponse?
)
