/*
 * Holds the login screen's phone, OTP code, next step, onboarding flag and current UI step.
 */
package com.welbelio.zabano.presentation.login

data class LoginState(
    var loginState: String = "not_login",
    var nextStep: String = "",
    var phone: String = "",
    var otp_code: String = "",
    var onboardingState: Boolean = false,
    var uiState: LoginUiState = LoginUiState.Phone
)
