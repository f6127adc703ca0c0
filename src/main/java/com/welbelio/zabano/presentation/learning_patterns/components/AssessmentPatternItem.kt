/*
 * Wraps one learning pattern as the content of a lazy-list item, drawing it as an ExerciseCard
 * with the shared view model and assessment state.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.welbelio.zabano.domain.model.LearningPattern
import com.welbelio.zabano.presentation.learning_patterns.AssessmentUiState
import com.welbelio.zabano.presentation.learning_patterns.AssessmentViewModel

/**
 * Implements the composable item-content function type, so an instance can be passed where a
 * LazyItemScope content lambda is expected.
 */
class AssessmentPatternItem(
    private val pattern: LearningPattern,
    private val viewModel: AssessmentViewModel,
    private val uiState: State<AssessmentUiState>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Reads uiState.value during composition, so each state change redraws the card with the
        // latest assessment state; the scope is unused.
        ExerciseCard(
            pattern = pattern,
            uiState = uiState.value,
            viewModel = viewModel,
        )
    }
}
