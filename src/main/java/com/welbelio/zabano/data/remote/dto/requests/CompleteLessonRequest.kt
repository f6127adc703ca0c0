/*
 * Carries a lesson id with an optional score and feedback, both of which may be null.
 */
package com.welbelio.zabano.data.remote.dto.requests

data class CompleteLessonRequest(
    val lesson_id: Int,
    val score: Double?,
    val feedback: String?,
)
