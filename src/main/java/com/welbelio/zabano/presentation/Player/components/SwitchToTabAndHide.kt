/*
 * Sets the view model's current tab to 1 right away, then launches the sheet hide on the given
 * scope and returns without waiting for the hide to finish.
 */
package com.welbelio.zabano.presentation.Player.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import com.welbelio.zabano.presentation.Player.PlayerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal fun switchToTabAndHide(
    playerViewModel: PlayerViewModel,
    scope: CoroutineScope,
    sheetState: SheetState
) { playerViewModel.updateCurrentTab(1); scope.launch { sheetState.hide() } }
