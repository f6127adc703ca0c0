/*
 * A closed set of login screen steps: phone entry, OTP, password login or setup, and loading.
 */
package com.welbelio.zabano.presentation.login

sealed class LoginUiState {
    object Phone : LoginUiState()
    object OTP : LoginUiState()
    object LoginWithPassword : LoginUiState()
    object SetPassword : LoginUiState()
    object Loading : LoginUiState()
}
