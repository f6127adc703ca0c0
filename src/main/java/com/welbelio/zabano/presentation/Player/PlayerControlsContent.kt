/*
 * Draws the player's control overlay over the whole enclosing box. It reads the play state, title,
 * duration and buffering from the view model and sends taps back as UI events or as direct calls
 * on its player. The caller owns the current-position state and must keep it updated.
 */
package com.welbelio.zabano.presentation.Player

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.media3.common.Player
import androidx.paging.compose.LazyPagingItems
import com.welbelio.zabano.domain.model.FlashCard
import com.welbelio.zabano.presentation.Player.components.PlayerControls

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BoxScope.PlayerControlsContent(
    viewModel: PlayerViewModel,
    flashCardsState: LazyPagingItems<FlashCard>,
    currentPositionState: MutableState<Long>,
    context: Context
) {
    // Buffered percentage and playback state are passed as lambdas, so they are read when the
    // controls ask for them, not once here.
    PlayerControls(
        modifier = Modifier.matchParentSize(),
        isVisible = ShouldShowControls(viewModel),
        isPlaying = IsPlaying(viewModel),
        title = DisplayTitle(viewModel),
        totalDuration = viewModel.totalDuration.value,
        currentTime = currentPositionState.value,
        onReplayClick = { viewModel.onUIEvent(UIEvent.Backward) },
        onForwardClick = { viewModel.onUIEvent(UIEvent.Forward) },
        onPauseToggle = {
            if (viewModel.player.isPlaying) {
                viewModel.player.pause()
            } else if (!viewModel.player.isPlaying && viewModel.playbackState.value == Player.STATE_ENDED) {
                // Playback finished: restart from the beginning
                viewModel.player.seekTo(0L)
                // Setting playWhenReady after seeking to zero starts playback as soon as the
                // player is ready again.
                viewModel.player.playWhenReady = true
            } else {
                // Any other paused state just resumes. The isPlaying flag is flipped below in
                // every branch.
                viewModel.player.play()
            }
            viewModel.isPlaying = !viewModel.isPlaying
        },
        onSeekChanged = { newValue ->
            viewModel.player.seekTo(newValue.toLong())
        },
        bufferedPercentage = { viewModel.bufferedPercentage.value },
        playbackState = { viewModel.playbackState.value },
        onFullScreenClick = HideControlsAndRotate(viewModel, context),
        items = flashCardsState,
        viewModel = viewModel
    )
}
