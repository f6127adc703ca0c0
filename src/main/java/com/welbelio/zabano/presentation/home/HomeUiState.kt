/*
 * Lists the home screen's four load states, each a singleton object.
 */
package com.welbelio.zabano.presentation.home

sealed class HomeUiState {
    object INITIAL : HomeUiState()
    object LOADING : HomeUiState()
    object FAILED : HomeUiState()
    object READY : HomeUiState()
}
