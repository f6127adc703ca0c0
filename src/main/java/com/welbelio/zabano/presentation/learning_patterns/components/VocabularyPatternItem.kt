/*
 * Renders one vocabulary exercise as a lazy list item by handing the current pattern, the view
 * model and the current UI state to ExerciseCard.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.welbelio.zabano.domain.model.LearningPattern
import com.welbelio.zabano.presentation.learning_patterns.VocabularyUiState
import com.welbelio.zabano.presentation.learning_patterns.VocabularyViewModel

@Composable
internal fun LazyItemScope.VocabularyPatternItem(
    currentPattern: LearningPattern,
    viewModel: VocabularyViewModel,
    uiState: State<VocabularyUiState>
) {
    // Reading uiState.value here subscribes this item to the state, so each new VocabularyUiState
    // recomposes the card with the latest value.
    ExerciseCard(
        pattern = currentPattern,
        uiState = uiState.value,
        viewModel = viewModel
    )
}
