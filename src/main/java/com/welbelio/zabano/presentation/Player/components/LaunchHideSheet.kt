/*
 * Starts hiding the sheet in a new coroutine on the given scope and returns at once, without
 * waiting for the hide to finish.
 */
package com.welbelio.zabano.presentation.Player.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal fun launchHideSheet(
    scope: CoroutineScope,
    sheetState: SheetState
) { scope.launch { sheetState.hide() } }
