package com.welbelio.zabano.presentation.Player.components

import androidx.compose.material3.SheetState

/**
 * Suspends until the sheet is hidden, so callers need a coroutine scope.
 */
internal suspend fun hideSheetBackModal3(sheetState: SheetState) {
    sheetState.hide()
}
