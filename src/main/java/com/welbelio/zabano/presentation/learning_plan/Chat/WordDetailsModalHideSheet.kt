/*
 * Hides a Material 3 bottom sheet; callers must be in a coroutine, and the call suspends until
 * hiding finishes.
 */
package com.welbelio.zabano.presentation.learning_plan.Chat

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
class WordDetailsModalHideSheet(private val modalBottomSheetState: SheetState) {
    suspend operator fun invoke() {
        modalBottomSheetState.hide()
    }
}
