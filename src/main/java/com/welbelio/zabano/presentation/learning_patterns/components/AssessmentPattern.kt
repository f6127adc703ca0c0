/*
 * Feeds the unit's patterns to AssessmentViewModel and draws whichever screen its state selects.
 * The congratulation screen replaces everything else; otherwise the shared ExercisePatternLayout
 * shows progress, the retry hint and the current question.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import com.welbelio.zabano.domain.model.LearningPattern
import com.welbelio.zabano.presentation.learning_patterns.AssessmentViewModel

/**
 * The unit's assessment: questions one at a time, a retry round for the wrong ones, then the
 * congratulation screen.
 */
@Composable
fun AssessmentPattern(
    patterns: List<LearningPattern>,
    onNavigateToActivities: () -> Unit = AssessmentPatternNoop,
    viewModel: AssessmentViewModel = hiltViewModel()
) {
    val uiState = viewModel.uiState.collectAsState()

    LaunchedEffect(patterns) {
        viewModel.loadPatterns(patterns)
    }

    val state = uiState.value
    if (state.showCongratulation) {
        CongratulationScreen(onDismiss = {
            viewModel.navigateBackToActivities()
            onNavigateToActivities()
        })
        return
    }

    // In the retry round the question comes from wrongAnswers at retryIndex; otherwise it comes
    // from patterns at currentIndex. getOrNull yields null once an index passes the end, and then
    // no question item is added.
    val currentPattern = if (state.isRetryMode) state.wrongAnswers.getOrNull(state.retryIndex)
    else state.patterns.getOrNull(state.currentIndex)

    // Progress counts completed exercises against the full pattern list, including during the
    // retry round. The hint shows only in retry mode.
    ExercisePatternLayout(
        total = state.patterns.size,
        completed = state.completedExercises.size,
        showHint = state.isRetryMode && state.showHint,
        onCloseHint = { viewModel.toggleHint() }
    ) {
        currentPattern?.let { pattern ->
            item(key = pattern.id) {
                AssessmentPatternItem(pattern, viewModel, uiState)(this)
            }
        }
    }
}
