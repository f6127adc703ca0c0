/*
 * Defines the single event the onboarding view model receives.
 */
package com.welbelio.zabano.presentation.onboarding

sealed class OnBoardingEvent {
    object SaveAppEntry: OnBoardingEvent()
}
