/*
 * Wraps login screens in a full-screen surface themed with the current color scheme, while an
 * ExoPlayer loops a bundled onboarding video for as long as the layout stays in composition.
 */
package com.welbelio.zabano.presentation.common.Layouts

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

@Composable
fun LoginLayout(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val context = LocalContext.current
    // The list is rebuilt on every recomposition, but the player only gets the copy seen by the
    // effect's first run.
    val mediaList = mutableListOf<MediaItem>().apply {
        val uri ="asset:///onboarding_video_1.mp4"
        val mediaItem = MediaItem.fromUri(uri)
        add(mediaItem)
    }

    // remember keeps one player across recompositions, and a new one is built only when the layout
    // re-enters composition.
    val player = remember { ExoPlayer.Builder(context).build() }
    // Keyed on Unit, setup runs once on entry, and onDispose stops and releases the player when
    // the layout leaves composition.
    DisposableEffect(Unit) {

        player.setMediaItems(mediaList)
        player.prepare()
        player.playWhenReady = true
        // With one item in the list, REPEAT_MODE_ALL restarts the video each time it ends.
        player.repeatMode = Player.REPEAT_MODE_ALL
        onDispose {
            player.stop()
            player.release()
        }
    }

    MaterialTheme(colorScheme = MaterialTheme.colorScheme) {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background
        ) {
            content()
        }
    }
}
