/*
 * Suspends the calling coroutine while the given sheet hides, resuming only once SheetState.hide
 * returns.
 */
package com.welbelio.zabano.presentation.Player.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun hideSheetBeforeNextEpisode(sheetState: SheetState) {
    sheetState.hide()
}
