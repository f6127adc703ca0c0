/*
 * Lets a non-suspending click handler hide a sheet by starting a coroutine in the given scope that
 * runs the suspending hide.
 */
package com.welbelio.zabano.presentation.Player.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
private class LaunchPlayerSpeedSheetAction(val coroutineScope: CoroutineScope, val playerSpeedSheetState: SheetState) : () -> Unit {
    override fun invoke() {
        // launch returns at once, and the hide runs later; it is cancelled along with the scope.
        coroutineScope.launch { playerSpeedSheetState.hide() }
    }
}
