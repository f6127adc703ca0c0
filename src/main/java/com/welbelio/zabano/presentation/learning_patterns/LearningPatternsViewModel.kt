/*
 * Loads learning patterns for an activity from the repository and publishes the result through a
 * read-only state flow. Each load first sets loading and clears the error, then stores either the
 * patterns or an error message.
 */
package com.welbelio.zabano.presentation.learning_patterns

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welbelio.zabano.domain.repository.LearningRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LearningPatternsViewModel @Inject constructor(
    private val learningRepository: LearningRepository
): ViewModel() {
    private val _uiState = MutableStateFlow(LearningPatternsUiState())
    /**
     * Only this class can assign to the state; outside code just reads it.
     */
    val uiState: StateFlow<LearningPatternsUiState> = _uiState.asStateFlow()

    fun loadPatterns(activityId: String) {
        viewModelScope.launch {
            // Clearing the error here hides any old message while the new request runs.
            _uiState.value = _uiState.value.copy(isLoading = true, error = null)
            val result = learningRepository.getLearningPatterns(activityId)
            // On failure the patterns are not changed, so the last loaded list stays in place. A
            // null message falls back to a fixed text.
            result
                .onSuccess { patterns ->
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        patterns = patterns,
                        error = null
                    )
                }
                .onFailure { error ->
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        error = error.message ?: "Unknown error occurred"
                    )
                }
        }
    }

    /**
     * Each call launches its own coroutine and nothing cancels an earlier one, so the load that
     * finishes last sets the state.
     */
    fun retry(activityId: String) {
        loadPatterns(activityId)
    }
}
