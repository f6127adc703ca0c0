/*
 * Wraps a single non-null Int lesson_id, with no default, so callers must always supply it.
 */
package com.welbelio.zabano.data.remote.dto.requests

data class StartLessonRequest (
    val lesson_id: Int,
)
