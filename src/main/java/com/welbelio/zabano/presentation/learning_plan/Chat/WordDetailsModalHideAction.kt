/*
 * Hides a Material 3 bottom sheet from non-suspending code, such as a click handler, by starting a
 * coroutine in the supplied scope.
 */
package com.welbelio.zabano.presentation.learning_plan.Chat

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class WordDetailsModalHideAction(
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: SheetState,
) : () -> Unit {
    override fun invoke() {
        // This call returns before the hide animation ends.
        coroutineScope.launch {
            modalBottomSheetState.hide()
        }
    }
}
