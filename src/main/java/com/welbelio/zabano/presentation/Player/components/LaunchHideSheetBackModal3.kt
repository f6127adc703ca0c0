package com.welbelio.zabano.presentation.Player.components

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Returns immediately, and the sheet hides later in a coroutine launched in the given scope.
 */
internal fun launchHideSheetBackModal3(
    scope: CoroutineScope,
    sheetState: SheetState
) { scope.launch { sheetState.hide() } }
