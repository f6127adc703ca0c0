/*
 * Suspending function object that calls show on the held SheetState, so the caller suspends while
 * the sheet opens; the scope argument is ignored.
 */
package com.welbelio.zabano.presentation.Player

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

// Coroutine body that opens the exit bottom sheet.
@OptIn(ExperimentalMaterial3Api::class)
class VideoPlayerV2ExitSheetShow(
    private val sheetState: SheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.show()
    }
}
