/*
 * Holds the video player screen's state in one state flow and drives it from the repository.
 * loadPattern fetches the patterns for an activity and stores the one whose id matches. The two
 * progress methods read that stored pattern's id, so they do nothing until a load has succeeded.
 * Both send the same progress update with retries and exponential backoff; only the completion
 * path sets the congratulation flag. Each call launches its own coroutine in the ViewModel scope.
 */
package com.welbelio.zabano.presentation.learning_patterns

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welbelio.zabano.domain.repository.LearningRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class VideoPlayerViewModel @Inject constructor(
    private val learningRepository: LearningRepository
) : ViewModel() {

    /**
     * Every write replaces the whole state through copy, so fields not named in a copy keep their
     * current values.
     */
    private val _uiState = MutableStateFlow(VideoPlayerUiState())
    val uiState = _uiState.asStateFlow()

    fun loadPattern(patternId: String, activityId: String) {
        viewModelScope.launch {
            // Clears any earlier error before fetching, so a failure from a previous load is not
            // shown alongside the new result.
            _uiState.value = _uiState.value.copy(isLoading = true, error = null)

            learningRepository.getLearningPatterns(activityId).onSuccess { patterns ->
                val pattern = patterns.find { it.id.toString() == patternId }
                if (pattern != null) {
                    _uiState.value = _uiState.value.copy(
                        pattern = pattern,
                        isLoading = false,
                        error = null
                    )

                } else {
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        error = "Pattern not found"
                    )
                }
            }.onFailure { error ->
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = "Failed to load pattern: ${error.message}"
                )
            }
        }
    }

    fun onVideoCompleted(
        maxRetries: Int = 3,
        initialDelay: Long = 2000L,
        backoffFactor: Double = 2.0
    ) {
        viewModelScope.launch {
            // If no pattern has been loaded yet, the method returns without retrying or setting an
            // error.
            val patternId = _uiState.value.pattern?.id ?: return@launch

            var attempt = 0
            var delayMs = initialDelay

            // With the defaults, a failed first attempt waits 2000 ms, a failed second waits 4000
            // ms, and a failed third sets the error with no further wait. A maxRetries of zero or
            // less skips the loop entirely.
            while (attempt < maxRetries) {
                val result = runCatching {
                    learningRepository.updateUserPatternProgress(patternId)
                }

                // Success here only means the repository call returned without throwing.
                if (result.isSuccess) {
                    _uiState.value = _uiState.value.copy(showCongratulation = true)
                    println("✅ Progress updated successfully for $patternId (attempt ${attempt + 1})")
                    return@launch
                }

                result.exceptionOrNull()?.let { error ->
                    attempt++
                    if (attempt == maxRetries) {
                        _uiState.value = _uiState.value.copy(
                            error = "Failed to update progress after $maxRetries attempts: ${error.message}"
                        )
                        println("❌ Giving up after $maxRetries attempts for patternId=$patternId")
                        return@launch
                    }

                    println("⚠️ Retry #$attempt failed for $patternId, retrying in ${delayMs} ms")
                    delay(delayMs)
                    // The next wait is the current one times the factor, truncated to whole
                    // milliseconds.
                    delayMs = (delayMs * backoffFactor).toLong()
                }
            }
        }
    }



    /**
     * Uses the same retry loop as onVideoCompleted, but a success leaves the congratulation flag
     * unchanged.
     */
    fun onVideoStart(
        maxRetries: Int = 3,
        initialDelay: Long = 2000L,
        backoffFactor: Double = 2.0
    ) {
        viewModelScope.launch {
            val patternId = _uiState.value.pattern?.id ?: return@launch

            var attempt = 0
            var delayMs = initialDelay

            while (attempt < maxRetries) {
                val result = runCatching {
                    learningRepository.updateUserPatternProgress(patternId)
                }

                if (result.isSuccess) {
                    println("✅ Progress updated successfully for $patternId (attempt ${attempt + 1})")
                    return@launch
                }

                result.exceptionOrNull()?.let { error ->
                    attempt++
                    if (attempt == maxRetries) {
                        _uiState.value = _uiState.value.copy(
                            error = "Failed to update progress after $maxRetries attempts: ${error.message}"
                        )
                        println("❌ Giving up after $maxRetries attempts for patternId=$patternId")
                        return@launch
                    }

                    println("⚠️ Retry #$attempt failed for $patternId, retrying in ${delayMs} ms")
                    delay(delayMs)
                    delayMs = (delayMs * backoffFactor).toLong()
                }
            }
        }
    }




    /**
     * Performs no state change.
     */
    fun navigateBackToActivities() {
        // No-op
    }
}
