/*
 * Suspends while the given sheet state runs its hide transition, so it must be called from a
 * coroutine.
 */
package com.welbelio.zabano.presentation.Player.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
private suspend fun hideSubtitleSheet(subtitleSheetState: SheetState) {
    subtitleSheetState.hide()
}
