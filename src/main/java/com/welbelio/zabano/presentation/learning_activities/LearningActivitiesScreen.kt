/*
 * Loads one unit's activities through the view model and draws exactly one of three views from its
 * state: a spinner, an error with a retry button, or a list of an optional summary followed by
 * activity cards. LearningActivityCard decides for each row whether a tap is accepted and which
 * status icon to show. The screen turns accepted taps into onItemClick, with the id as text and
 * the type string unchanged.
 */
package com.welbelio.zabano.presentation.learning_activities

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.welbelio.zabano.domain.model.LearningActivity

/**
 * Activities of one unit. A tap on an open activity passes its id and type on, so the patterns
 * screen knows how to show it; locked activities do not react.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LearningActivitiesScreen(
    unitId: String,
    onItemClick: (activityId: String, type: String) -> Unit,
    onBackPress: () -> Unit,
    viewModel: LearningActivitiesViewModel = hiltViewModel()
) {
    // Delegated, so each new uiState emission recomposes the screen with the latest values.
    val uiState by viewModel.uiState.collectAsState()

    // Reloaded on every return to this screen, so finished activities show their new state.
    LaunchedEffect(unitId) {
        // Runs on entry and again whenever unitId changes, and any earlier run of this effect is
        // cancelled.
        viewModel.loadActivities(unitId)
    }

    // The title stays empty until the unit itself has loaded.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(uiState.unit?.title ?: "") },
                navigationIcon = {
                    IconButton(onClick = onBackPress) {
                        Icon(Icons.Default.ArrowBack, contentDescription = null)
                    }
                }
            )
        }
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // Branch order matters: isLoading wins over an error, and an error hides the list, so
            // stale activities never show beside an error message.
            when {
                uiState.isLoading -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))

                uiState.error != null -> Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    // The error is shown through toString, so its wording depends on the type of
                    // the error object.
                    Text(
                        text = uiState.error.toString(),
                        color = MaterialTheme.colorScheme.error,
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // Retries with the same unitId the screen was opened with.
                    Button(onClick = { viewModel.retry(unitId) }) {
                        Text("Retry")
                    }
                }

                else -> LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // The summary row appears only when the unit has loaded and its summary holds
                    // more than whitespace, so a summary of "  " adds nothing.
                    uiState.unit?.summary?.takeIf { it.isNotBlank() }?.let { summary ->
                        item(key = "summary") {
                            Text(
                                text = summary,
                                style = MaterialTheme.typography.bodyMedium,
                                color = MaterialTheme.colorScheme.onSurfaceVariant
                            )
                        }
                    }
                    // Each card is keyed by its activity id, which must be unique in the list
                    // because LazyColumn rejects duplicate keys. A tap sends the id as text, so 42
                    // becomes "42", together with the type unchanged.
                    items(uiState.activities, key = { it.id }) { activity ->
                        LearningActivityCard(
                            activity = activity,
                            onClick = { onItemClick(activity.id.toString(), activity.type) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * One activity row: its title and duration, with a check when finished and a lock when locked.
 */
@Composable
fun LearningActivityCard(activity: LearningActivity, onClick: () -> Unit) {
    // When is_locked is true the card is not clickable at all, so onClick never runs, and the
    // surfaceVariant background makes it look inactive.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = !activity.is_locked, onClick = onClick),
        shape = MaterialTheme.shapes.large,
        colors = CardDefaults.cardColors(
            containerColor = if (activity.is_locked) MaterialTheme.colorScheme.surfaceVariant
            else MaterialTheme.colorScheme.surface
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Locked is checked first, so an activity that is both locked and finished shows a
            // lock. The tint follows is_finished alone, so that lock is drawn in the primary
            // color.
            Icon(
                imageVector = when {
                    activity.is_locked -> Icons.Default.Lock
                    activity.is_finished -> Icons.Default.CheckCircle
                    else -> Icons.Default.PlayArrow
                },
                contentDescription = null,
                tint = if (activity.is_finished) MaterialTheme.colorScheme.primary
                else MaterialTheme.colorScheme.onSurfaceVariant
            )
            Spacer(modifier = Modifier.width(12.dp))
            // A weight of 1 lets the text column take the width left over after the icon and the
            // spacer.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = activity.title,
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold
                )
                // The duration is printed as given, followed by a fixed label; a duration of 5
                // reads "5" and then the label.
                Text(
                    text = "${activity.duration} دقیقه",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
    }
}
