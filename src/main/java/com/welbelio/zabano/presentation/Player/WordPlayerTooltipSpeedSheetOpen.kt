/*
 * Plain, non-suspending click handler that launches a coroutine in the held scope, because
 * SheetState.show suspends and cannot be called straight from an ordinary callback.
 */
package com.welbelio.zabano.presentation.Player

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Opens the playback speed sheet in the given scope.
@OptIn(ExperimentalMaterial3Api::class)
class WordPlayerTooltipSpeedSheetOpen(
    private val coroutineScope: CoroutineScope,
    private val modalSheetPlayerSpeed: SheetState
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            modalSheetPlayerSpeed.show()
        }
    }
}
