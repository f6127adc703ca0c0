/*
 * Snapshot the screen renders; the defaults mean not loading, no units, no user and no error.
 */
package com.welbelio.zabano.presentation.learning_units

import com.welbelio.zabano.domain.model.LearningUnit
import com.welbelio.zabano.domain.model.WhoAmI

data class LearningUnitsUiState(
    val isLoading: Boolean = false,
    val units: List<LearningUnit> = emptyList(),
    val whoAmI: WhoAmI? = null,
    val error: String? = null
)
