package com.welbelio.zabano.presentation.onboarding.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

/**
 * Full-size view of the given player without controls; the caller prepares and releases it.
 */
@Composable
fun VideoPlayerExo(player: ExoPlayer, modifier: Modifier = Modifier) {
    AndroidView(
        factory = {
            PlayerView(it).apply {
                this.player = player
                useController = false
            }
        },
        modifier = modifier.fillMaxSize()
    )
}
