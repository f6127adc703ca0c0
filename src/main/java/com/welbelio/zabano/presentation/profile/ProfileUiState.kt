/*
 * Four singleton phases for the profile load. Because the class is sealed, a when over them can be
 * exhaustive.
 */
package com.welbelio.zabano.presentation.profile

sealed class ProfileUiState {
    object Initial : ProfileUiState()
    object Ready : ProfileUiState()
    object Loading : ProfileUiState()
    object Failed : ProfileUiState()
}
