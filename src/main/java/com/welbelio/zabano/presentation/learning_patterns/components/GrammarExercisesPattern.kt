/*
 * Feeds the patterns to GrammarExercisesViewModel and renders its state. The flow matches the
 * assessment screen, with a heading item added above the question and the question drawn through
 * the grammar ExerciseCard overload. Congratulation, retry selection and progress all come from
 * the shared state fields.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import com.welbelio.zabano.domain.model.LearningPattern
import com.welbelio.zabano.presentation.learning_patterns.GrammarExercisesViewModel

/**
 * Grammar exercises one at a time, a retry round for the wrong ones, then the congratulation
 * screen.
 */
@Composable
fun GrammarExercisesPattern(
    patterns: List<LearningPattern>,
    onNavigateToActivities: () -> Unit = GrammarExercisesPatternNoop,
    viewModel: GrammarExercisesViewModel = hiltViewModel()
) {
    val uiState = viewModel.uiState.collectAsState()

    // Because the effect is keyed on patterns, the view model reloads when a list that differs by
    // equality arrives, and not on every recomposition.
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
    // from currentIndex. Past either end nothing is shown.
    val currentPattern = if (state.isRetryMode) state.wrongAnswers.getOrNull(state.retryIndex)
    else state.patterns.getOrNull(state.currentIndex)

    ExercisePatternLayout(
        total = state.patterns.size,
        completed = state.completedExercises.size,
        showHint = state.isRetryMode && state.showHint,
        onCloseHint = { viewModel.toggleHint() }
    ) {
        // The heading gets its own stable key, so it stays in place while the question item below
        // is swapped for each new id.
        item(key = "title") {
            ComposableSingletonsGrammarExercisesPattern.lambda_2()
        }
        currentPattern?.let { pattern ->
            item(key = pattern.id) {
                // The card receives the state value and not the State holder.
                ExerciseCard(pattern = pattern, uiState = uiState.value, viewModel = viewModel)
            }
        }
    }
}

/**
 * The exercise heading.
 */
@Composable
fun GrammarExercisesPatternLambda1Content() {
    Text(
        text = "گزینه درست را انتخاب کنید",
        style = MaterialTheme.typography.titleMedium,
        fontWeight = FontWeight.Bold
    )
}
