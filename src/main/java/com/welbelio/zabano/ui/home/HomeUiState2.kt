/*
 * Fixed set of catalog load statuses; the status is INITIAL until the first fetch starts.
 */
package com.welbelio.zabano.ui.home

sealed class HomeUiState2 {
    object LOADING : HomeUiState2()
    object FAILED : HomeUiState2()
    object READY : HomeUiState2()
    object INITIAL : HomeUiState2()
}
