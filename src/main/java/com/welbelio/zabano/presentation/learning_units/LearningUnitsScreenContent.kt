/*
 * Chooses what the learning units screen shows from a single UI state: a loading indicator while
 * isLoading is set, an error message with a retry button that calls back into the view model, and
 * otherwise the unit list, with the navigation callbacks passed straight through.
 */
package com.welbelio.zabano.presentation.learning_units

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.welbelio.zabano.presentation.Player.components.LoadingScreenV3

// Scaffold body of the learning units screen: loading indicator, error with retry, or the unit list.
@Composable
internal fun LearningUnitsScreenContent(
    paddingValues: PaddingValues,
    onNavigateToActivities: (String) -> Unit,
    onLockedNavigate: () -> Unit,
    uiState: State<LearningUnitsUiState>,
    viewModel: LearningUnitsViewModel,
) {
    // Applies the scaffold's insets once, so every branch below is laid out inside them.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
    ) {
        // Branches are checked in order, so loading hides any error and an error hides the list;
        // the view model clears error each time a load starts.
        when {
            uiState.value.isLoading -> {
                LoadingScreenV3()
            }

            uiState.value.error != null -> {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = uiState.value.error.toString(),
                        color = MaterialTheme.colorScheme.error,
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // Retry restarts both the units load and the user lookup in the view model.
                    Button(onClick = { viewModel.retry() }) {
                        Text("Retry")
                    }
                }
            }

            else -> {
                // Also reached with an empty list and no error; whoAmI can still be null here
                // because it loads separately from the units.
                LearningUnitsContent(
                    uiState.value.units,
                    uiState.value.whoAmI,
                    onNavigateToActivities,
                    onLockedNavigate
                )
            }
        }
    }
}
