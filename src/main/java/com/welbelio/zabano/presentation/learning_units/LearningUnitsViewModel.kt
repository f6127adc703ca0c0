/*
 * Holds the learning units screen state and fills it from two independent coroutines, one fetching
 * units from the repository and the other fetching the current user. Both start on construction
 * and again on retry, and each writes its own fields into the shared state flow that the screen
 * reads.
 */
package com.welbelio.zabano.presentation.learning_units

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welbelio.zabano.domain.repository.LearningRepository
import com.welbelio.zabano.domain.usecases.auth.GetWhoAmI

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class LearningUnitsViewModel @Inject constructor(
    private val learningRepository: LearningRepository,
    private val getWhoAmIData: GetWhoAmI
) : ViewModel() {

    private val _uiState = MutableStateFlow(LearningUnitsUiState())
    val uiState: StateFlow<LearningUnitsUiState> = _uiState.asStateFlow()

    init {
        loadLearningUnits()
        getWhoAmI()
    }
    private fun getWhoAmI(){
        viewModelScope.launch {
            val whoAmI = getWhoAmIData()
            // update merges whoAmI into the latest state and leaves the fields set by the units
            // load intact.
            _uiState.update { it.copy(whoAmI = whoAmI) }
        }
    }
    private fun loadLearningUnits() {
        viewModelScope.launch {
            // Clearing error here moves the screen from its error branch back to loading.
            _uiState.value = _uiState.value.copy(isLoading = true, error = null)
            // On failure the previous units stay in state, and a null exception message becomes a
            // fixed fallback text.
            learningRepository.getLearningUnits()
                .onSuccess { units ->
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        units = units,
                        error = null
                    )
                }
                .onFailure { exception ->
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        error = exception.message ?: "Unknown error occurred"
                    )
                }
        }
    }

    fun retry() {
        loadLearningUnits()
        getWhoAmI()
    }
}
