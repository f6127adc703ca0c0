package com.welbelio.zabano.presentation.Player

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * Suspends until the sheet's show call returns, so it must run inside a coroutine.
 */
@OptIn(ExperimentalMaterial3Api::class)
private suspend fun showRecordingSheet(sheetState: SheetState) {
    sheetState.show()
}
