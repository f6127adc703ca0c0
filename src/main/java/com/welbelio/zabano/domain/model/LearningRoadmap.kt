/*
 * Immutable snapshot of one plan's progress counters with a lesson list that callers must always
 * supply.
 */
package com.welbelio.zabano.domain.model

data class LearningRoadmap(
    val planId: Int,
    val title: String,
    val progressPercentage: Double,
    val totalLessons: Int,
    val completedLessons: Int,
    val lessons: List<LearningLesson>
)
