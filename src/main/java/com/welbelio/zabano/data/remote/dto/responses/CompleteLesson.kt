/*
 * Holds a completed flag, a completed_at string and a lesson number.
 */
package com.welbelio.zabano.data.remote.dto.responses

data class CompleteLesson(
    val completed: Boolean,
    val completed_at: String,
    val lesson: Int
)
