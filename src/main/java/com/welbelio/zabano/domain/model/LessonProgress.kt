/*
 * Lesson progress record with start and completion flags, a nullable score and timestamps, seconds
 * spent, and exercise entries that default to an empty list.
 */
package com.welbelio.zabano.domain.model

data class LessonProgress(
    val lessonId: Int,
    val isStarted: Boolean,
    val isCompleted: Boolean,
    val score: Double?,
    val timeSpentSeconds: Int,
    val startedAt: String?,
    val completedAt: String?,
    val exercises: List<ExerciseProgress> = emptyList()
)
