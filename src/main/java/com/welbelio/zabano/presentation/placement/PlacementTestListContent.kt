/*
 * Draws the placement test into a lazy list, used as a LazyListScope builder. One item shows
 * results or the current question, then loading and error cards, sending replies and speech
 * toggles to the view model.
 */
package com.welbelio.zabano.presentation.placement

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class PlacementTestListContent(
    private val state: State<PlacementUiState>,
    private val viewModel: PlacementViewModel,
) : (LazyListScope) -> Unit {
    /**
     * A single item holds every part, so they recompose and scroll together as one block.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            when {
                // Results need status exactly "completed" and non-null results; if neither branch
                // matches, no main screen is drawn.
                state.value.status == "completed" && state.value.completedResults != null -> ResultsScreen(state.value.completedResults)
                // The !! relies on this branch's null check; speech is stopped before an answer is
                // submitted.
                state.value.prompt != null -> QuestionScreen(
                    skill = state.value.skill ?: "",
                    prompt = state.value.prompt!!,
                    onSubmitReply = { file ->
                        viewModel.stopTts()
                        viewModel.submitAnswer(file)
                    },
                    isLoading = state.value.isLoading,
                    isTtsPlaying = state.value.isPlayingTts, // Pass TTS state
                    onTtsToggle = { viewModel.toggleTts() }   // Pass TTS toggle
                )
            }

            // Shown beneath either screen, in addition to the isLoading flag passed to
            // QuestionScreen.
            if (state.value.isLoading) {
                Spacer(Modifier.height(24.dp))
                Card(shape = RoundedCornerShape(12.dp), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)) {
                    placementScreenLambda1()
                }
            }

            // Independent of the branches above, so an error can appear alongside results or a
            // question.
            state.value.error?.let {
                Spacer(Modifier.height(16.dp))
                Card(shape = RoundedCornerShape(12.dp), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer)) {
                    Text(
                        "خطا: $it",
                        modifier = Modifier.padding(16.dp),
                        color = MaterialTheme.colorScheme.onErrorContainer,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }

        }
    }
}
