/*
 * Immutable screen snapshot holding a loading flag, fetched activities, the optional unit and a
 * nullable error message.
 */
package com.welbelio.zabano.presentation.learning_activities

import com.welbelio.zabano.domain.model.LearningActivity
import com.welbelio.zabano.domain.model.LearningUnit

data class LearningActivitiesUiState(
    val isLoading: Boolean = false,
    val activities: List<LearningActivity> = emptyList(),
    val unit: LearningUnit? = null,
    val error: String? = null
)
