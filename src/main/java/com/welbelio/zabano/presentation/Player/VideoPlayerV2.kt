/*
 * Episode screen. Playback starts in a LaunchedEffect keyed on episode_id, and a second loop keyed
 * the same way samples the player position every 500 ms and reports watch progress. Playback state
 * from the view model picks a loading spinner, a retry button or the player. The ready player is
 * one Box holding the PlayerView, optional subtitle overlay and controls. In portrait the top bar,
 * tab row and tab content surround it. One exit sheet state is shared by the system back handler,
 * the top bar's back arrow and ModalBackHandler.
 */
package com.welbelio.zabano.presentation.Player

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Quiz
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.ui.PlayerView
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.welbelio.zabano.domain.model.FlashCard
import com.welbelio.zabano.presentation.Player.components.LoadingScreenV3
import com.welbelio.zabano.presentation.Player.components.ModalBackHandler
import com.welbelio.zabano.presentation.Player.state.PlayerUIState
import com.welbelio.zabano.presentation.common.RefreshBtn
import com.welbelio.zabano.presentation.common.snackbar.AdenaSnackBarHost
import com.welbelio.zabano.presentation.common.snackbar.AdenaSnackBarHostState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * The episode player: the video with its controls, and under it the tabs of the player (captions,
 * flashcards, quiz, grammar) with the caption actions. In landscape only the video shows, with the
 * subtitle lines over it. Back opens the sheet for the previous or next episode or leaving.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VideoPlayerV2(
    modifier: Modifier = Modifier,
    onBackClicked: () -> Unit,
    onQuiz: (String) -> Unit,
    episode_id: String,
    onNextClicked: (String) -> Unit,
    viewModel: PlayerViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val state by viewModel.playerState.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val adenaSnackBarHostState = remember { AdenaSnackBarHostState() }
    // The recording sheet skips its half-open state and is only handed on to PlayerV2MainContent.
    val modalBottomSheetStateRecording = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val exitSheetState = rememberModalBottomSheetState()
    // Written only by the polling loop below; readers recompose at most every 500 ms.
    val currentPosition = remember { mutableLongStateOf(0L) }
    // These three holders are shared by every word that SubtitleColumn draws, so the tooltip shows
    // the values of the last tapped word.
    val toolTipMeaning = remember { mutableStateOf("") }
    val toolTipWord = remember { mutableStateOf("") }
    val toolTipId = remember { mutableStateOf("") }
    // Read from the current configuration, so a rotation recomposes the screen and swaps between
    // the full-screen and portrait layouts.
    val landscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

    // Keyed on episode_id, so moving to another episode starts that episode's playback;
    // recompositions alone do not restart it.
    LaunchedEffect(episode_id) {
        viewModel.playVideo(episode_id)
    }
    // The position drives the time label and the caption list; watch progress is reported every
    // 180 seconds of playing.
    LaunchedEffect(episode_id) {
        // Only playing time is counted, in 500 ms steps. After 360 ticks while playing, watched
        // reaches 180000, progress is reported and the count starts again. Paused time adds
        // nothing. The counter resets when the episode changes, because the effect restarts.
        var watched = 0L
        while (true) {
            delay(500)
            // The loop runs in the composition's coroutine scope on the main thread, where the
            // player is read, and it is cancelled when the screen leaves composition.
            currentPosition.value = viewModel.player.currentPosition
            if (viewModel.player.isPlaying) watched += 500
            if (watched >= 180_000) {
                watched = 0
                viewModel.updateWatchProgress()
            }
        }
    }
    // cleanup runs when the screen leaves composition, or when a different view model instance is
    // supplied.
    DisposableEffect(viewModel) {
        onDispose { viewModel.cleanup() }
    }
    // System back does not leave the screen; it launches the exit-sheet block in the remembered
    // scope, the same block the top bar's back arrow uses.
    BackHandler {
        coroutineScope.launch(block = VideoPlayerV2ExitSheetShow(exitSheetState))
    }
    ModalBackHandler(
        sheetState = exitSheetState,
        episode = state.episode,
        onExit = onBackClicked,
        navigateToNextOrPreviousEpisode = onNextClicked
    )

    Box(modifier = modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        // Initial and Loading share the spinner. Failed offers a retry that calls playVideo again
        // with the same episode id.
        when (state.uiState) {
            PlayerUIState.Initial, PlayerUIState.Loading -> LoadingScreenV3()
            PlayerUIState.Failed -> RefreshBtn(onClick = { viewModel.playVideo(episode_id) })
            PlayerUIState.Ready -> Column(modifier = Modifier.fillMaxSize()) {
                if (!landscape) {
                    TopAppBar(
                        title = { Text(text = viewModel.movieName, maxLines = 1) },
                        navigationIcon = {
                            IconButton(onClick = { coroutineScope.launch(block = VideoPlayerV2ExitSheetShow(exitSheetState)) }) {
                                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "back")
                            }
                        },
                        actions = {
                            IconButton(onClick = { onQuiz(episode_id) }) {
                                Icon(Icons.Filled.Quiz, contentDescription = "quiz")
                            }
                        }
                    )
                }
                // Keyed on movieFlashCards, so while it is null the same empty PagingData flow is
                // reused across recompositions instead of a new one being collected each time. The
                // pages are collected in both orientations because the controls receive them.
                val flashCards = remember(state.movieFlashCards) {
                    state.movieFlashCards ?: flowOf(PagingData.empty<FlashCard>())
                }.collectAsLazyPagingItems()
                // In landscape the video fills the screen, and in portrait it keeps 16:9 at full
                // width. BottomCenter places the subtitle overlay at the bottom of the video.
                Box(
                    modifier = if (landscape) Modifier.fillMaxSize() else Modifier.fillMaxWidth().aspectRatio(16f / 9f),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    // The factory builds the PlayerView once with its built-in controller off,
                    // since PlayerControlsContent draws the controls. update re-attaches the view
                    // model's player on each update, and a tap on the video only asks for the
                    // controls to show.
                    AndroidView(
                        factory = { PlayerView(it).apply { useController = false } },
                        update = { it.player = viewModel.player },
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.Black)
                            .clickable { viewModel.shouldShowControls.value = true }
                    )
                    // Later children of the Box draw on top, so the landscape subtitles cover the
                    // video and the controls cover both.
                    if (landscape) {
                        SubtitleColumn(
                            viewModel, toolTipMeaning, toolTipWord, toolTipId, context,
                            adenaSnackBarHostState, Modifier
                        )()
                    }
                    PlayerControlsContent(viewModel, flashCards, currentPosition, context)
                }
                if (!landscape) {
                    // The tab keys are 0, 1, 2 and 4, while TabRow wants a position in the list,
                    // so indexOfFirst maps the key to its position. For example, key 4 gives
                    // position 3, and a key not in the list gives -1, which is raised to 0.
                    val tabs = listOf(0 to "زیرنویس", 1 to "فلش کارت", 2 to "کوییز", 4 to "گرامر")
                    TabRow(selectedTabIndex = tabs.indexOfFirst { it.first == viewModel.currentTabIndex }.coerceAtLeast(0)) {
                        tabs.forEach { (index, title) ->
                            Tab(
                                selected = viewModel.currentTabIndex == index,
                                onClick = { viewModel.updateCurrentTab(index) },
                                text = { Text(text = title) }
                            )
                        }
                    }
                    PlayerV2MainContent(
                        viewModel, coroutineScope, modalBottomSheetStateRecording, listState,
                        adenaSnackBarHostState, currentPosition
                    )()
                }
            }
        }
        // The snack bar host comes after the when, so it draws above every state of the screen,
        // including loading and failure.
        AdenaSnackBarHost(hostState = adenaSnackBarHostState, modifier = Modifier.align(Alignment.BottomCenter))
    }
}
