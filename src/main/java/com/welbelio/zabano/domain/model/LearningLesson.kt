package com.welbelio.zabano.domain.model

// Détail complet d'une leçon (pour les détails)
data class LearningLesson(
    val id: Int,
    val title: String,
    val description: String?,
    val order: Int,
    val status: String,
    val lessonType: String,
    val difficulty: String,
    val isAvailable: Boolean,
    val canStart: Boolean,
    val estimatedDurationMinutes: Int,
    val prerequisites: List<Int> = emptyList(),
    val progress: LessonProgress? = null
)
