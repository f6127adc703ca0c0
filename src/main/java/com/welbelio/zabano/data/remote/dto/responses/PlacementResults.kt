/*
 * Groups level, average score, question count, nested metrics and feedback text; skill_breakdown
 * is nullable, so callers must handle null as well as an empty map.
 */
package com.welbelio.zabano.data.remote.dto.responses

data class PlacementResults(
    val cefr_level: String,
    val average_score: Double,
    val total_questions: Int,
    val metrics: PlacementMetrics,
    val ai_feedback: String,
    val skill_breakdown: Map<String, PlacementSkillBreakdown>?
)
