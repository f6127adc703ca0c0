/*
 * Loads a unit's activities and then the unit itself, publishing each step as a new copy of the UI
 * state through a read-only StateFlow. Both fetches run in order inside one coroutine, so the unit
 * is requested only after the activities succeed. Either failure ends loading and stores the
 * exception message, or a fixed text when the message is null.
 */
package com.welbelio.zabano.presentation.learning_activities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welbelio.zabano.domain.repository.LearningRepository
import com.welbelio.zabano.domain.usecases.learning.GetLearningUnit
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LearningActivitiesViewModel @Inject constructor(
    private val learningRepository: LearningRepository,
    private val getLearningUnit: GetLearningUnit
) : ViewModel() {

    /**
     * This mutable flow is private, so every state change goes through this class while observers
     * read only the exposed view.
     */
    private val _uiState = MutableStateFlow(LearningActivitiesUiState())
    val uiState: StateFlow<LearningActivitiesUiState> = _uiState.asStateFlow()

    fun loadActivities(unitId: String) {
        viewModelScope.launch {
            // Clears any earlier error so a retry starts clean, while activities and unit from a
            // previous load stay until they are replaced.
            _uiState.value = _uiState.value.copy(isLoading = true, error = null)
            learningRepository.getLearningActivities(unitId)
                .onSuccess { activities ->
                    // Loading stays on until the unit itself has been fetched
                    _uiState.value = _uiState.value.copy(activities = activities, error = null)
                    // If this call fails, the activities already stored stay visible next to the
                    // error, since that branch changes only error and isLoading.
                    getLearningUnit(unitId)
                        .onSuccess { unit ->
                            _uiState.value = _uiState.value.copy(unit = unit, isLoading = false, error = null)
                        }
                        .onFailure { e ->
                            _uiState.value = _uiState.value.copy(
                                error = e.message ?: "Unknown error occurred",
                                isLoading = false
                            )
                        }
                }
                .onFailure { e ->
                    _uiState.value = _uiState.value.copy(
                        error = e.message ?: "Unknown error occurred",
                        isLoading = false
                    )
                }
        }
    }

    /**
     * Reruns the whole two-step load, so activities are fetched again even when only the unit
     * request failed.
     */
    fun retry(unitId: String) {
        loadActivities(unitId)
    }
}
