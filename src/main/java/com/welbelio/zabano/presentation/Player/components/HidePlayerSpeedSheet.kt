package com.welbelio.zabano.presentation.Player.components

import androidx.compose.material3.SheetState

/**
 * Suspends until the speed sheet finishes hiding; callers need a coroutine.
 */
private suspend fun hidePlayerSpeedSheet(playerSpeedSheetState: SheetState) {
    playerSpeedSheetState.hide()
}
