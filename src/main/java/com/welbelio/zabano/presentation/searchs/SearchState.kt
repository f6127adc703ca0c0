/*
 * Holds the typed query and the paged movie results, which stay null until a search runs.
 */
package com.welbelio.zabano.presentation.searchs

import androidx.paging.PagingData
import com.welbelio.zabano.domain.model.Movie
import kotlinx.coroutines.flow.Flow

data class SearchState(

    val searchQuery: String = "",

    val content: Flow<PagingData<Movie>>? = null

)
