/*
 * Three plain integer counters; nothing here checks how they relate to one another.
 */
package com.welbelio.zabano.data.remote.dto.responses

data class PlacementProgress(
    val max_questions: Int,
    val total_questions: Int,
    val answered_questions: Int
)
