package com.welbelio.zabano.presentation.Player

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.welbelio.zabano.domain.model.FlashCard
import com.welbelio.zabano.presentation.Player.components.PlayerControls

/**
 * Fills the parent box and routes every control callback to the view model or its player.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BoxScope.PlayerControlsContent(
    viewModel: PlayerViewModel,
    flashCardsState: LazyPagingItems<FlashCard>,
    currentPositionState: MutableState<Long>,
    context: Context
) {
    PlayerControls(
        modifier = Modifier.matchParentSize(),
        totalDuration = viewModel.totalDuration.value,
        currentTime = currentPositionState.value,
        onBackClick = { viewModel.onUIEvent(UIEvent.Backward) },
        onForwardClick = { viewModel.onUIEvent(UIEvent.Forward) },
        onBackToSentenceClick = { viewModel.onUIEvent(UIEvent.BackToSentence) },
        onPlayPauseClick = {
            if (viewModel.player.isPlaying) {
                // The player is checked directly instead of the view model's isPlaying flag, which
                // is flipped after each branch.
                viewModel.player.pause()
            } else if (!viewModel.player.isPlaying && viewModel.playbackState.value == 11) {
                // Playback finished: restart from the beginning
                viewModel.player.seekTo(0L)
                // The seek to zero comes before playWhenReady, so playback resumes from the start
                // rather than at the end position.
                viewModel.player.playWhenReady = true
            } else {
                // This covers any state other than playing or the checked playback state.
                viewModel.player.play()
            }
            viewModel.isPlaying = !viewModel.isPlaying
        },
        onSeek = { newValue ->
            viewModel.player.seekTo(newValue.toLong())
        },
        onSeekForward = { viewModel.onUIEvent(UIEvent.SeekForward) },
        onSeekBack = { viewModel.onUIEvent(UIEvent.SeekBack) },
        bufferedPercentage = { viewModel.bufferedPercentage.value },
        playbackState = { viewModel.playbackState.value },
        onStartRecording = {
            if (com.welbelio.zabano.presentation.common.PermissionUtils.hasAudioPermission(context)) {
                // Recording starts only when audio permission is already granted.
                viewModel.startRecording()
            } else {
                // Without permission nothing is recorded; the user only sees a short toast.
                android.widget.Toast.makeText(
                    context,
                    "Requesting permission to record audio...",
                    android.widget.Toast.LENGTH_SHORT
                ).show()
            }
        },
        pagItems = flashCardsState,
        viewModel = viewModel
    )
}
