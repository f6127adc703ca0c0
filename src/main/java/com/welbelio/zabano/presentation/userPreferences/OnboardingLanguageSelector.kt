/*
 * Lays out the onboarding steps as a scrolling list built by OnboardingLazyContent from the
 * collected onboarding state, followed by three step dots and a continue button. The list content
 * is handed selectedDot, a mutable int holder that is not Compose state, and the dots draw from
 * whatever value it holds when they compose. The button runs NavigateNextAction and is enabled by
 * couldGoNext. A spinner replaces the button while the view model reports loading.
 */
package com.welbelio.zabano.presentation.userPreferences

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welbelio.zabano.R
import kotlin.jvm.internal.Ref

/**
 * The preferences steps (welcome, language, accent, level, daily goal, what you get) in one list
 * that shows the current step, with the step dots and the continue button under it.
 */
@Composable
fun OnboardingLanguageSelector(viewModel: UserPreferencesViewModel) {
    val onboardingState = viewModel.onboardingState.collectAsState()
    // A plain Ref, not state: writing to it triggers no recomposition, so the dots show a new
    // value only when something else recomposes this screen.
    val selectedDot = remember { Ref.IntRef() }
    // couldGoNext reads the view model's flow; reading the collected state here recomposes the
    // button whenever a choice or the step changes.
    val canGoNext = onboardingState.value.let { viewModel.couldGoNext() }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LazyColumn(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = OnboardingLazyContent(onboardingState, selectedDot, viewModel)
        )
        Row(horizontalArrangement = Arrangement.Center) {
            // Draws three dots with indices 0 to 2; a selectedDot value outside that range leaves
            // every dot dimmed.
            repeat(3) { index ->
                Box(
                    modifier = Modifier
                        .padding(4.dp)
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(
                            if (index == selectedDot.element) MaterialTheme.colorScheme.primary
                            else MaterialTheme.colorScheme.onBackground.copy(alpha = 0.3f)
                        )
                )
            }
        }
        // While isLoading is true the button is not composed, so no tap can reach
        // NavigateNextAction.
        if (viewModel.isLoading) {
            CircularProgressIndicator()
        } else {
            Button(
                onClick = NavigateNextAction(viewModel),
                enabled = canGoNext,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(stringResource(R.string.continue_btn))
            }
        }
    }
}
