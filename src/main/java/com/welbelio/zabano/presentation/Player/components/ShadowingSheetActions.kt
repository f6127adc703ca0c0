package com.welbelio.zabano.presentation.Player.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.welbelio.zabano.presentation.Player.PlayerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Closes the repeat sheet and goes back to playing, since the sheet is shown for as long as the
 * repeat tab is open.
 */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun SheetState.hideShadowingSheet(viewModel: PlayerViewModel) {
    // goToPlayingState runs only after the sheet has finished hiding.
    hide()
    viewModel.goToPlayingState()
}

/**
 * The shadowing switch: flips shadowing mode, then closes the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun onShadowingModeChanged(
    scope: CoroutineScope,
    sheetState: SheetState,
    viewModel: PlayerViewModel,
    checked: Boolean,
) {
    // The mode is toggled only when it differs from checked, so repeating the same value never
    // flips it back.
    if (checked != viewModel.playerState.value.shadowingMode) viewModel.toggleShadowingMode()
    // The sheet closes even when the mode was already as requested.
    scope.launch { sheetState.hideShadowingSheet(viewModel) }
}

/**
 * Label of the permission dialog's button.
 */
@Composable
fun ConfirmButtonText(text: String) {
    Text(text = text, style = MaterialTheme.typography.bodyMedium)
}
