/*
 * Turns search events into state updates: the query is stored as the user types, and only an
 * explicit search event builds the paged result stream from it. Results are cached in
 * viewModelScope, so collecting them again reuses loaded pages instead of reloading, and a refresh
 * sets them back to null.
 */
package com.welbelio.zabano.presentation.searchs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.welbelio.zabano.domain.usecases.cms.GetSearchContent
import javax.inject.Inject

class SearchViewModel @Inject constructor(
    private val getSearchContent: GetSearchContent




) : ViewModel() {

    private var _state: MutableState<SearchState> = mutableStateOf(SearchState())
    val state: State<SearchState> = _state


    fun onEvent(event: SearchEvent) {
        when (event) {

            is SearchEvent.UpdateSearchQuery -> {
                _state.value = _state.value.copy(
                    searchQuery = event.searchQuery

                )
            }

            is SearchEvent.SearchContent -> {
                searchContent()


            }

            is SearchEvent.RefreshSearch -> {
                refreshSearch()
            }

        }


    }

    private fun refreshSearch() {
        _state.value = _state.value.copy(
            content = null
        )
    }


    /**
     * Reads the query stored at call time, so later query edits leave content unchanged until the
     * next search event.
     */
    private fun searchContent() {
        _state.value = _state.value.copy(
            content = getSearchContent(_state.value.searchQuery).cachedIn(viewModelScope)

        )
    }


}
