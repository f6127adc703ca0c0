/*
 * Suspends until the given sheet state finishes its show transition, so it must be called from a
 * coroutine.
 */
package com.welbelio.zabano.presentation.Player.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
private suspend fun showPlayerSpeedSheet(playerSpeedSheetState: SheetState) {
    playerSpeedSheetState.show()
}
