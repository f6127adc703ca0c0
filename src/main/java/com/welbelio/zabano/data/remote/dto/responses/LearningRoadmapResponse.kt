/*
 * Holds a plan's roadmap: summary progress figures plus a list of lesson entries.
 */
package com.welbelio.zabano.data.remote.dto.responses

data class LearningRoadmapResponse(
    val plan_id: Int,
    val title: String,
    val progress_percentage: Double,
    val total_lessons: Int,
    val completed_lessons: Int,
    val lessons: List<LearningLessonResponse>
)
