/*
 * Fills a lazy list with one item whose content is picked from the current onboarding UI state.
 * Each branch renders one onboarding step. Some branches also write selectedDot, an int reference
 * shared with the caller, so a step indicator can follow the screen shown. User actions go
 * straight to view model calls such as getAvailableLanguages, navigateBack and selectedLanguage.
 */
package com.welbelio.zabano.presentation.userPreferences

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welbelio.zabano.presentation.Player.components.LoadingScreenV3
import com.welbelio.zabano.presentation.common.RefreshBtn
import com.welbelio.zabano.util.DotLottiePreview

import kotlin.jvm.internal.Ref

/**
 * Holds the state to read, the shared indicator slot to write, and the view model that receives
 * every click.
 */
class OnboardingLazyContent(
    private val onboardingState: State<OnboardingState>,
    private val selectedDot: Ref.IntRef,
    private val viewModel: UserPreferencesViewModel
) : (LazyListScope) -> Unit {
    @OptIn(ExperimentalLayoutApi::class)
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            // Reading onboardingState.value inside the item's composable means a change of state
            // recomposes this item with another branch.
            when(onboardingState.value.uiState){
                OnboardingUiState.INITIAL -> { LoadingScreenV3() }
                // A failed load offers only a retry, which asks the view model for the available
                // languages again.
                OnboardingUiState.FAILED -> {
                    RefreshBtn(
                        onClick = { viewModel.getAvailableLanguages() }
                    )
                }
                OnboardingUiState.WELCOME -> {
                    // selectedDot is written during composition. WELCOME, LEVEL and ACCENT set it
                    // to 2 and LANGUAGE sets it to 0. The other branches leave it alone, so the
                    // indicator keeps whatever the last of those steps wrote.
                    selectedDot.element = 2
                    Welcome(viewModel, onboardingState.value.referral_code)
                }
                OnboardingUiState.LANGUAGE -> {

                    Row(modifier = Modifier
                        .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top){
                        // Tapping this icon moves back a step; it is the only back control in any
                        // branch.
                        Icon(
                            imageVector = Icons.Filled.ArrowForward,
                            contentDescription = "back icon",
                            modifier = Modifier
                                .size(25.dp)
                                .clickable { viewModel.navigateBack() },
                            tint = MaterialTheme.colorScheme.onBackground
                        )
                    }
                    selectedDot.element = 0
                    val animation = "language"
                    DotLottiePreview(fileName = animation)
                    Text(
                        text = "\u0686\u0647 \u0632\u0628\u0627\u0646\u06cc \u0631\u0648 \u0645\u06cc\u200c\u062e\u0648\u0627\u06cc \u06cc\u0627\u062f \u0628\u06af\u06cc\u0631\u06cc\u061f",
                        color = MaterialTheme.colorScheme.onBackground,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Spacer(Modifier.height(12.dp))
                    FlowRow {
                        // When languages is null, the FlowRow stays empty and no chip is shown.
                        onboardingState.value.languages?.let {
                            // Each chip gets weight 1f, so chips that share a line split its width
                            // evenly. The chip is highlighted by comparison with
                            // preferred_language inside ActiveLanguage.
                            it.forEach { eachLanguage ->
                                ActiveLanguage(
                                    onboardingState.value.preferred_language,
                                    eachLanguage,
                                    onClick = { viewModel.selectedLanguage(eachLanguage.id) },
                                    modifier = Modifier.weight(1f)
                                )
                                // A 5dp gap follows every chip, including the last one.
                                Spacer(Modifier.width(5.dp))
                            }
                        }
                    }
                }
                OnboardingUiState.LEVEL -> {
                    selectedDot.element = 2
                    SelectLevel(viewModel)
                }
                OnboardingUiState.WHAT_YOU_GET -> {
                    WhatYouGet(viewModel, onboardingState.value.user_goal)
                }
                OnboardingUiState.DAILY_GOAL -> {
                    DailyGoal(viewModel, onboardingState.value.daily_goal)
                }
                OnboardingUiState.ACCENT -> {
                    selectedDot.element = 2
                    SelectAccent(viewModel)
                }
                // LOADING shows the same screen as INITIAL, and any state not listed renders
                // nothing.
                OnboardingUiState.LOADING -> { LoadingScreenV3() }
                else -> {}
            }
        }
    }
}
