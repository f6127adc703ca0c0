/*
 * Records one exercise's type, completion state, score and time spent; score and completedAt may
 * be null.
 */
package com.welbelio.zabano.domain.model

data class ExerciseProgress(
    val exerciseId: String,
    val exerciseType: String,
    val isCompleted: Boolean,
    val score: Double?,
    val timeSpentSeconds: Int,
    val completedAt: String?
)
