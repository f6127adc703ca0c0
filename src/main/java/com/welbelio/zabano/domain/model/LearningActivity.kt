/*
 * Holds one learning activity: identifiers, type, title, duration, completion and lock flags,
 * blocking ids and an optional unlock_at string.
 */
package com.welbelio.zabano.domain.model

data class LearningActivity(
    val id: Int,
    val activity_id: String,
    val type: String,
    val title: String,
    val active: Boolean,
    val finished: Boolean,
    val duration: Int,
    val blocked_by: List<String>,
    val unlock_at: String?,
    val is_finished: Boolean,
    val is_locked: Boolean
)
