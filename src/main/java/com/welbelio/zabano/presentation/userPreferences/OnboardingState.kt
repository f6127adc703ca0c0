/*
 * Holds the onboarding answers, the current step, the loaded languages and the screen state in one
 * immutable data class, so a changed state is made with copy and compared by value.
 */
package com.welbelio.zabano.presentation.userPreferences

import com.welbelio.zabano.domain.model.Language

data class OnboardingState(
    val is_onboarded:Boolean=false,
    val preferred_language:Int=0,
    val preferred_accent:Int=0,
    val knowledge_level:Int=0,
    val daily_goal:Int=0,
    val referral_code:String?=null,
    val age_range:Int?=null,
    val user_goal:Int?=null,
    val learning_preference:Int?=null,
    val weekly_time:Int?=null,


    val step:Int=0,
    val languages:List<Language>? = emptyList(),
    val uiState:OnboardingUiState=OnboardingUiState.INITIAL
)
