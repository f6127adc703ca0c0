/*
 * Holds the home screen's catalog state and reloads it. Startup and each filter pick launch a
 * fetch that marks the state LOADING, then either stores the returned rows and filters as READY or
 * marks it FAILED.
 */
package com.welbelio.zabano.ui.home

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welbelio.zabano.domain.model.new_catalog.ContentType
import com.welbelio.zabano.domain.usecases.cms.GetNewCatalog
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class Home2ViewModel @Inject constructor(
    private val getNewCatalog: GetNewCatalog,
) : ViewModel() {

    /**
     * Compose snapshot state, so composables that read state recompose whenever setState replaces
     * the value; only this class writes it.
     */
    private val _state = mutableStateOf(HomeCatalogState())
    val state: HomeCatalogState get() = _state.value

    /**
     * Loads the catalog once at creation, with no language and no selections.
     */
    init {
        fetchCatalog()
    }

    private fun setState(newState: HomeCatalogState) {
        _state.value = newState
    }

    /**
     * The content type is sent as the string of its id and the difficulty as the string of its
     * number, so difficulty 3 becomes "3"; a null selection is sent as null.
     */
    fun fetchCatalog(language: String? = null) {
        viewModelScope.launch {
            setState(state.copy(uiState = HomeUiState2.LOADING))
            val catalog = getNewCatalog(
                language,
                state.selectedContentType?.id?.toString(),
                state.selectedDifficulty?.toString()
            )
            // Each copy reads state again after the suspending call, so a selection made while the
            // request runs is still there in the READY or FAILED state.
            if (catalog != null) {
                setState(
                    state.copy(
                        catalog = catalog.rows,
                        filters = catalog.filters,
                        uiState = HomeUiState2.READY
                    )
                )
            } else {
                // Keeps the previous rows and filters; only the status changes.
                setState(state.copy(uiState = HomeUiState2.FAILED))
            }
        }
    }

    fun onContentTypeSelected(type: ContentType) {
        // State is updated before fetching so the request carries the new selection; the language
        // is sent as null.
        setState(state.copy(selectedContentType = type))
        fetchCatalog()
    }

    fun onDifficultySelected(difficulty: Int) {
        setState(state.copy(selectedDifficulty = difficulty))
        fetchCatalog()
    }
}
