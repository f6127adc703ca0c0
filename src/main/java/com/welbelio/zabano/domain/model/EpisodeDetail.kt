/*
 * Shorter episode view: id and name are required, while duration and difficulty summary may be
 * null.
 */
package com.welbelio.zabano.domain.model

data class EpisodeDetail(
    val difficulty_summary: DifficultySummary?,
    val duration: Int?,
    val id: Int,
    val name: String
)
