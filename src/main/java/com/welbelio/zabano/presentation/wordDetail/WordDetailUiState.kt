/*
 * Lists the four load phases, which the view model moves from Initial to Loading and then to Ready
 * or Failed.
 */
package com.welbelio.zabano.presentation.wordDetail

sealed class WordDetailUiState {
    object Failed : WordDetailUiState()
    object Initial : WordDetailUiState()
    object Loading : WordDetailUiState()
    object Ready : WordDetailUiState()
}
