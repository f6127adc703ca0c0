/*
 * Hides the given sheet, suspending the calling coroutine until SheetState.hide returns.
 */
package com.welbelio.zabano.presentation.Player.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun hideSheetBeforeExit(sheetState: SheetState) {
    sheetState.hide()
}
