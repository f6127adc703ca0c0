/*
 * lesson_id, progress_type, completed and time_spent_seconds are always required, while content_id
 * and score may be null.
 */
package com.welbelio.zabano.data.remote.dto.requests

data class UpdateProgressRequest(
    val lesson_id: Int,
    val progress_type: String,
    val content_id: String?,
    val completed: Boolean,
    val score: Double?,
    val time_spent_seconds: Int,
)
