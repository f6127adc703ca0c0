/*
 * Binds one remembered PlayerView to whatever player the caller passes, and binds it again when
 * that player changes, so the view is built once per item. Taps on the 16:9 box go to the view
 * model through PlayerLearningTapLambda. The view model's effect flow comes back through
 * PlayerLearningEffectCollector, which is handed the icon's visibility, its drawable and the job
 * holder. Together they form a loop: a tap reaches the view model, its effect changes the icon
 * state, and the centred icon recomposes.
 */
package com.welbelio.zabano.presentation.word_learning.category_lesson

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.welbelio.zabano.R
import com.welbelio.zabano.domain.model.Clip
import com.welbelio.zabano.presentation.review_practice.components.reelsStyle.composables.PlayerViewDisposable
import kotlinx.coroutines.Job

/**
 * Video of one clip in the lesson's shared player, with the clip's movie name over it. A tap
 * pauses or resumes playback, and the play or pause icon blinks over the video.
 */
@Composable
fun VideoCardItem(
    exoPlayer: Player?,
    clip: Clip,
    viewModel: CategoryLessonViewModel
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Starts hidden; AnimatedVisibility fades the icon in or out whenever this object's target
    // state is changed.
    val iconVisibleState = remember { MutableTransitionState(false) }
    // Holds a resource id in state, so swapping play for pause recomposes the Icon with the new
    // painter.
    val animatedIconDrawable = remember { mutableStateOf(R.drawable.play) }
    // Survives recompositions, so each effect the collector handles can see the job left by the
    // one before it.
    val animationJob = remember { mutableStateOf<Job?>(null) }

    // Keyed on the view model: collection starts once, restarts only for another view model, and
    // stops when the item leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.effect.collect(
            PlayerLearningEffectCollector(context, scope, iconVisibleState, animatedIconDrawable, animationJob)
        )
    }

    // Has no key, so the same view lives as long as the item; with the controller off, no built-in
    // controls show over the video.
    val playerView = remember { PlayerView(context).apply { useController = false } }
    // The view shows the current player and lets go of it when it leaves or the player changes.
    DisposableEffect(playerView, exoPlayer) {
        playerView.player = exoPlayer
        PlayerViewDisposable(playerView)
    }

    // Height follows width: at 360 dp wide the box is 202.5 dp tall.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
            .pointerInput(viewModel) { detectTapGestures(onTap = PlayerLearningTapLambda(viewModel)) }
    ) {
        AndroidView(factory = { playerView }, modifier = Modifier.fillMaxSize())
        AnimatedVisibility(
            visibleState = iconVisibleState,
            modifier = Modifier.align(Alignment.Center),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Icon(
                painter = painterResource(id = animatedIconDrawable.value),
                contentDescription = null,
                modifier = Modifier.size(56.dp),
                tint = Color.White
            )
        }
        // Drawn after the video and the icon, so it sits on top of both at the bottom-left corner.
        Text(
            text = clip.movie_name,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            color = Color.White,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
