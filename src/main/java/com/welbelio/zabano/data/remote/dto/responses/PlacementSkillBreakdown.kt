/*
 * Holds one skill's question count and a Double score for placement results.
 */
package com.welbelio.zabano.data.remote.dto.responses

data class PlacementSkillBreakdown(
    val questions: Int,
    val average_score: Double
)
