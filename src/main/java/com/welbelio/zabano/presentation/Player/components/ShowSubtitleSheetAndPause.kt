/*
 * Pauses the view model's player, then suspends while the subtitle sheet is shown.
 */
package com.welbelio.zabano.presentation.Player.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import com.welbelio.zabano.presentation.Player.PlayerViewModel

@OptIn(ExperimentalMaterial3Api::class)
private suspend fun showSubtitleSheetAndPause(viewModel: PlayerViewModel, subtitleSheetState: SheetState) {
    // Pausing happens before the suspension, so playback stays paused even if the show is
    // cancelled.
    viewModel.player.pause()
    subtitleSheetState.show()
}
