/*
 * Search actions: editing the query, running the search, and clearing loaded results.
 */
package com.welbelio.zabano.presentation.searchs

sealed class SearchEvent {
    data class UpdateSearchQuery(val searchQuery: String) : SearchEvent()

    object SearchContent : SearchEvent()

    object RefreshSearch : SearchEvent()
}
