/*
 * Wraps SheetState.show in a suspend function type that takes a CoroutineScope, so any code that
 * runs such callbacks can open the recording sheet. The call suspends until the sheet's show
 * animation completes.
 */
package com.welbelio.zabano.presentation.Player

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
private suspend fun showRecordingSheet(sheetState: SheetState) {
    sheetState.show()
}

/**
 * Coroutine body that opens the recording sheet of the repeat tab.
 */
@OptIn(ExperimentalMaterial3Api::class)
class RecordingSheetOpener(
    private val sheetState: SheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        showRecordingSheet(sheetState)
    }
}
