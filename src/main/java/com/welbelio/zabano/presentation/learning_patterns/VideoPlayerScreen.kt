/*
 * Ties one ExoPlayer to this screen. The view model loads the pattern, a URL chosen from its
 * content goes to the player, and a listener reports the first play and each end back to the view
 * model. The showCongratulation flag then replaces the whole screen. The player lives as long as
 * the composable and is released when it leaves composition.
 */
package com.welbelio.zabano.presentation.learning_patterns

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.welbelio.zabano.presentation.learning_patterns.components.CongratulationScreen

/**
 * Plays the video of one pattern. Its start and its end are reported to the view model, and the
 * end leads to the congratulation screen, whose button goes back to the activities.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VideoPlayerScreen(
    videoId: String,
    unitId: String,
    onBack: () -> Unit,
    onNavigateToLearning: () -> Unit,
    viewModel: VideoPlayerViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // Remembered without keys, so one player serves every recomposition; this screen owns it and
    // releases it in the DisposableEffect below.
    val exoPlayer = remember { ExoPlayer.Builder(context).build() }

    LaunchedEffect(videoId, unitId) {
        viewModel.loadPattern(videoId, unitId)
    }

    // A progressive file is preferred, since the player has no HLS support here.
    val videoUrl = uiState.pattern?.content?.let { content ->
        content.videos?.let { videos -> (videos.firstOrNull { !it.hls } ?: videos.firstOrNull())?.url }
            ?: content.previewUrl
    }

    // videoUrl picks the first non-HLS video, then the first video, then previewUrl. For example,
    // [hls, mp4] gives the mp4, and a null or empty list gives previewUrl. A new URL replaces the
    // media item and starts playing once it is buffered; a null URL leaves the player idle.
    LaunchedEffect(videoUrl) {
        videoUrl?.let {
            exoPlayer.setMediaItem(MediaItem.fromUri(it))
            exoPlayer.prepare()
            // playWhenReady starts playback as soon as preparation finishes, without a tap.
            exoPlayer.playWhenReady = true
        }
    }

    // Keyed on the remembered player, so the listener is attached once and stays for the screen's
    // lifetime.
    DisposableEffect(exoPlayer) {
        // started makes onVideoStart fire only on the first play, not after each pause and resume.
        var started = false
        val listener = object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying && !started) {
                    started = true
                    viewModel.onVideoStart()
                }
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                // The end has no guard like the start, so playing to the end again reports
                // completion again.
                if (playbackState == Player.STATE_ENDED) viewModel.onVideoCompleted()
            }
        }
        exoPlayer.addListener(listener)
        // The listener is removed before release, so no further state callbacks reach the view
        // model.
        onDispose {
            exoPlayer.removeListener(listener)
            exoPlayer.release()
        }
    }

    // Effects above this early return stay in composition, so the player is kept until the whole
    // screen leaves; only the Scaffold and the PlayerView are dropped.
    if (uiState.showCongratulation) {
        CongratulationScreen(onDismiss = onNavigateToLearning)
        return
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(uiState.pattern?.movie?.title ?: "") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.Default.ArrowBack, contentDescription = null)
                    }
                }
            )
        }
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            contentAlignment = Alignment.Center
        ) {
            // An error hides the player only when no pattern has arrived; once a pattern is
            // loaded, the player still shows despite an error.
            when {
                uiState.isLoading -> CircularProgressIndicator()

                uiState.error != null && uiState.pattern == null -> Text(
                    text = uiState.error.toString(),
                    color = MaterialTheme.colorScheme.error,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(16.dp)
                )

                else -> Column(modifier = Modifier.fillMaxSize()) {
                    // The factory runs once per view and binds the shared player to a fresh
                    // PlayerView.
                    AndroidView(
                        factory = { PlayerView(it).apply { player = exoPlayer } },
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(16f / 9f)
                            .background(Color.Black)
                    )
                    // The description row appears only when the pattern has a movie with a
                    // description.
                    uiState.pattern?.movie?.description?.let { description ->
                        Text(
                            text = description,
                            style = MaterialTheme.typography.bodyMedium,
                            modifier = Modifier.padding(16.dp)
                        )
                    }
                }
            }
        }
    }
}
