/*
 * A fixed set of singleton phases that the bookmark screen's state can report.
 */
package com.welbelio.zabano.presentation.bookmark

sealed class BookmarkUiState {
    object INITIAL : BookmarkUiState()
    object LOADING : BookmarkUiState()
    object FAILED : BookmarkUiState()
    object READY : BookmarkUiState()

}
