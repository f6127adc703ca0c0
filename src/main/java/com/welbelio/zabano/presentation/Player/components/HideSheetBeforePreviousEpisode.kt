/*
 * Hides the given sheet from within a coroutine; the caller resumes only after SheetState.hide
 * returns.
 */
package com.welbelio.zabano.presentation.Player.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun hideSheetBeforePreviousEpisode(sheetState: SheetState) {
    sheetState.hide()
}
