/*
 * Holds the bookmark screen's state: a paged movie stream that stays null until loaded, plus the
 * current UI phase.
 */
package com.welbelio.zabano.presentation.bookmark

import androidx.paging.PagingData
import com.welbelio.zabano.domain.model.BookmarkedMovie
import kotlinx.coroutines.flow.Flow

data class BookmarkState(
    val movies: Flow<PagingData<BookmarkedMovie>>? = null,
    val uiState: BookmarkUiState = BookmarkUiState.INITIAL
)
