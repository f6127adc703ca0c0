/*
 * Suspends until the given bottom sheet state has brought the sheet into view; call it from a
 * coroutine.
 */
package com.welbelio.zabano.presentation.word_learning.category_lesson

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun showRecordingSheet(sheetState: SheetState) {
    sheetState.show()
}
