/*
 * Lists the onboarding screens and the loading and failed outcomes as singleton objects. Because
 * the class is sealed, a when over it can cover every case without an else branch.
 */
package com.welbelio.zabano.presentation.userPreferences

sealed class OnboardingUiState {
    object INITIAL:OnboardingUiState()
    object LANGUAGE:OnboardingUiState()
     object ACCENT:OnboardingUiState()
    object LEVEL:OnboardingUiState()
    object DAILY_GOAL:OnboardingUiState()
    object WELCOME:OnboardingUiState()
    object WHAT_YOU_GET:OnboardingUiState()
    object FAILED:OnboardingUiState()
    object LOADING:OnboardingUiState()
}
