/*
 * Immutable domain model of one learning plan, holding its metadata, progress counters and
 * nullable text fields; its lesson list defaults to empty when none is supplied.
 */
package com.welbelio.zabano.domain.model

data class LearningPlan(
    val id: Int,
    val title: String,
    val description: String?,
    val language: String?,
    val difficulty: String?,
    val progressPercentage: Double,
    val totalLessons: Int,
    val completedLessons: Int,
    val currentLesson: String?,
    val isActive: Boolean,
    val createdAt: String?,
    val updatedAt: String?,
    val lessons: List<LearningLesson> = emptyList()
)
