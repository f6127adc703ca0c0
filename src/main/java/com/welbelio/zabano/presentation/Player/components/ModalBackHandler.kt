/*
 * Builds the player's back sheet as a ModalBottomSheet. It is shown only while sheetState is
 * visible, and holds a previous button, a next button and an exit button. Each button launches on
 * the remembered scope, hides the sheet first and then navigates or exits, so the sheet is closed
 * before the screen changes.
 */
package com.welbelio.zabano.presentation.Player.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welbelio.zabano.domain.model.Episode
import kotlinx.coroutines.launch

/**
 * The sheet that back opens in the player: the previous and next episode when the episode has
 * them, and leaving the player.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalBackHandler(
    sheetState: SheetState,
    episode: Episode?,
    onExit: () -> Unit,
    navigateToNextOrPreviousEpisode: ((String) -> Unit)?,
) {
    // The scope is remembered before the early return, so the same scope is kept from one
    // composition to the next, whether the sheet is showing or not.
    val scope = rememberCoroutineScope()
    // Nothing is composed while the sheet is hidden; showing the sheet through sheetState is what
    // brings the content in.
    if (!sheetState.isVisible) return
    // A swipe-down or an outside tap only hides the sheet; it neither navigates nor exits.
    ModalBottomSheet(
        onDismissRequest = { launchHideSheet(scope, sheetState) },
        sheetState = sheetState,
        containerColor = MaterialTheme.colorScheme.background
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The previous button exists only when the episode has a previous_episode_id; a null
            // episode leaves out both neighbour buttons.
            episode?.previous_episode_id?.let { previous ->
                TextButton(
                    onClick = {
                        scope.launch {
                            // Inside the coroutine the hide call runs before navigation, so the
                            // sheet is dismissed before the episode changes.
                            hideSheetBeforePreviousEpisode(sheetState)
                            // The previous id is passed on with the nullable navigation callback.
                            navigateToPreviousEpisode(navigateToNextOrPreviousEpisode, previous)
                        }
                    },
                    content = ComposableSingletonsModalBackHandler.lambda_1
                )
            }
            // The next button appears only when next_episode_id is non-null.
            episode?.next_episode_id?.let { next ->
                TextButton(
                    onClick = {
                        scope.launch {
                            // The sheet is hidden first, then navigation to the next id follows in
                            // the same coroutine.
                            hideSheetBeforeNextEpisode(sheetState)
                            navigateToNextEpisode(navigateToNextOrPreviousEpisode, next)
                        }
                    },
                    content = ComposableSingletonsModalBackHandler.lambda_2
                )
            }
            // The exit button is always present, whatever the episode data.
            TextButton(
                onClick = {
                    scope.launch {
                        hideSheetBeforeExit(sheetState)
                        // onExit runs only after the hide step in the same coroutine has returned.
                        onExit()
                    }
                },
                content = ComposableSingletonsModalBackHandler.lambda_3
            )
        }
    }
}
