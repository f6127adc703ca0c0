/*
 * Draws the caller's content on top of a full-screen video that loops a bundled asset. One
 * remembered ExoPlayer is set up by a DisposableEffect when the layout enters composition and
 * released when it leaves. A PlayerView hosted in an AndroidView renders that same player.
 */
package com.welbelio.zabano.presentation.common.Layouts

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

@Composable
fun OnboardingLayout(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // This list is rebuilt on every recomposition, but only the first composition's list reaches
    // the player, because the effect below runs once.
    val mediaList = ArrayList<MediaItem>()
    val context = LocalContext.current
    // Remembered across recompositions; the instance from the first composition is handed
    // to the DisposableEffect and the PlayerView, so those two always share one player.
    val exoPlayer = remember { ExoPlayer.Builder(context).build() }

    // Video Theme selection.
    mediaList.add(MediaItem.fromUri("asset:///onboarding_video_1.mp4"))

    // The Unit key means setup runs only on entering composition, not on recomposition.
    DisposableEffect(Unit) {
        exoPlayer.setMediaItems(mediaList)
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
        exoPlayer.repeatMode = Player.REPEAT_MODE_ALL

        // The player is released here, so it cannot play again afterwards.
        onDispose {
            exoPlayer.stop()
            exoPlayer.release()
        }
    }

    MaterialTheme(colorScheme = MaterialTheme.colorScheme) {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = Color.White
        ) {
            // Looping background video with the caller's content drawn on top
            Box(modifier = modifier.fillMaxSize()) {
                AndroidView(
                    factory = {
                        PlayerView(it).apply {
                            player = exoPlayer
                            useController = false
                        }
                    },
                    modifier = Modifier.fillMaxSize()
                )
                // This is drawn after the AndroidView inside the Box, so it stacks above the
                // video.
                content()
            }
        }
    }
}
