/*
 * Draws a Compose overlay for a video player: a dimmed layer that fades in and out, with a top
 * badge, three center transport buttons and a bottom bar holding the seek bar, time text, subtitle
 * and speed sheets and a fullscreen button. PlayerControls gets visibility, play state and
 * callbacks from its caller. It collects the PlayerViewModel's playerState and passes pieces down
 * to TopController, CenterControls and BottomControls. The center buttons and the fullscreen
 * button report back through the caller's lambdas. Subtitle choice, playback speed and the bottom
 * play icon act on the view model and its player directly. Seeking is held back: the slider keeps
 * a local value while dragged and reports it once, on release.
 */
package com.welbelio.zabano.presentation.Player.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import com.welbelio.zabano.R
import com.welbelio.zabano.domain.model.FlashCard
import com.welbelio.zabano.presentation.Player.PlayerEvent
import com.welbelio.zabano.presentation.Player.PlayerViewModel
import com.welbelio.zabano.presentation.Player.Subtitle
import com.welbelio.zabano.presentation.Player.SubtitleItem
import com.welbelio.zabano.presentation.Player.formatMinSec
import com.welbelio.zabano.presentation.Player.state.PlayerState
import kotlinx.coroutines.launch

/**
 * Builds the whole overlay. Visibility, play state, buffering and playback state come in as
 * lambdas and are called while composing, while totalDuration and currentTime are plain values, so
 * a new time needs a new call from the caller. The caller's modifier is applied both to
 * AnimatedVisibility and to the inner Box.
 */
@Composable
fun PlayerControls(
    modifier: Modifier = Modifier,
    isVisible: () -> Boolean,
    isPlaying: () -> Boolean,
    title: () -> String,
    onReplayClick: () -> Unit,
    onForwardClick: () -> Unit,
    onPauseToggle: () -> Unit,
    totalDuration: Long,
    currentTime: Long,
    bufferedPercentage: () -> Int,
    playbackState: () -> Int,
    onSeekChanged: (Float) -> Unit,
    onFullScreenClick: () -> Unit,
    items: LazyPagingItems<FlashCard>?,
    viewModel: PlayerViewModel
) {
    // collectAsState with no initial value needs playerState to be a StateFlow. The State object
    // itself, not its value, is passed to BottomControls, so the subtitle sheet reads state.value
    // there.
    val state = viewModel.playerState.collectAsState()
    // remember is keyed on the lambda's current result, so the block runs again whenever
    // isVisible() changes and the local always equals that result, shadowing the parameter with a
    // plain Boolean.
    val isVisible = remember(isVisible()) { isVisible() }
    // Fades the whole overlay. Children that call animateEnterExit add their own motion on top of
    // this fade.
    AnimatedVisibility(
        visible = isVisible,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // A tap anywhere on the dimmed background that no inner clickable takes sends
        // PlayerControlsClick to the view model.
        Box(
            modifier = modifier
                .background(Color.Black.copy(alpha = .6f))
                .clickable { viewModel.onEvents(PlayerEvent.PlayerControlsClick) }
        ) {
            // Only the paging items reach the badge; when they are null it shows just the icon.
            TopController(
                modifier = Modifier.align(Alignment.TopStart),
                items = items
            )
            // Gets the caller's lambdas unchanged, so replay, pause and forward are all handled
            // outside this file.
            CenterControls(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth(),
                isPlaying = isPlaying,
                playbackState = playbackState,
                onReplayClick = onReplayClick,
                onPauseToggle = onPauseToggle,
                onForwardClick = onForwardClick
            )
            // This local shadows the modifier parameter. animateEnterExit only works inside the
            // AnimatedVisibility scope: on enter the bar starts one full height below its place
            // and slides up, and on exit it slides back down by its own height.
            val modifier = Modifier
                .align(Alignment.BottomEnd)
                .fillMaxWidth()
                .animateEnterExit(
                    enter = slideInVertically(
                        initialOffsetY = { fullHeight ->
                            fullHeight
                        }
                    ),
                    exit = slideOutVertically(
                        targetOffsetY = { fullHeight ->
                            fullHeight
                        }
                    )
                )
            // Gets both the caller's callbacks and the view model, because its play icon, sheets
            // and sliders work on model.player directly.
            BottomControls(
                modifier = modifier,
                totalDuration = totalDuration,
                currentTime = currentTime,
                bufferedPercentage = bufferedPercentage,
                onSeekChanged = onSeekChanged,
                onFullscreen = onFullScreenClick,
                model = viewModel,
                playbackState = playbackState,
                isPlaying = isPlaying,
                state = state
            )

        }
    }
}

/**
 * Draws a pill-shaped badge: the loaded paging items' itemCount as text when items is non-null,
 * followed by a 16 dp flash image.
 */
@Composable
fun TopController(
    modifier: Modifier = Modifier,
    items: LazyPagingItems<FlashCard>?,
) {
    Row(
        modifier = modifier
            .clip(shape = RoundedCornerShape(200.dp))
            .background(color = Color(0xFFD09E00))
            .padding(horizontal = 12.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With null items the Text is skipped and only the Image remains in the pill.
        items?.let {
            Text(
                text = items.itemCount.toString(),
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Center,
                lineHeight = 1.33.em,
                style = TextStyle(
                    fontSize = 12.sp
                )
            )
        }
        Image(
            painter = painterResource(id = R.drawable.flash),
            contentDescription = "Huge-icon/weather/solid/flash",
            modifier = Modifier.requiredSize(16.dp)
        )
    }
}

/**
 * Shows replay, play/pause and forward buttons spread evenly across the width. Each click goes
 * straight to the matching caller lambda and changes no local state.
 */
@Composable
fun CenterControls(
    modifier: Modifier = Modifier,
    isPlaying: () -> Boolean,
    playbackState: () -> Int,
    onReplayClick: () -> Unit,
    onPauseToggle: () -> Unit,
    onForwardClick: () -> Unit
) {
    // Keyed on the lambda's result, so this always holds the current isPlaying() value and updates
    // when it changes. The same goes for playbackState below.
    val isPlaying = remember(isPlaying()) {
        isPlaying()
    }

    val playbackState = remember(playbackState()) {
        playbackState()
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        // 40 dp button. How far a replay moves is decided by onReplayClick in the caller.
        IconButton(
            onClick = onReplayClick,
            modifier = Modifier
                .size(40.dp),
        ) {
            Icon(
                painter = painterResource(id = R.drawable.forward_15),
                contentDescription = "Replay Button",
                modifier = Modifier
                    .fillMaxSize(),
            )
        }
        IconButton(
            onClick = onPauseToggle,
            modifier = Modifier
                .size(40.dp)
        ) {
            // Picks pause_button while playing. Both non-playing branches pick play_button_50, so
            // the drawable depends on isPlaying alone. For example, isPlaying false with
            // playbackState 11 still gives play_button_50.
            val imageVector = when {
                isPlaying -> painterResource(id = R.drawable.pause_button)
                !isPlaying && playbackState == 11 -> painterResource(id = R.drawable.play_button_50)
                else -> painterResource(id = R.drawable.play_button_50)

            }

            Icon(
                painter = imageVector,
                contentDescription = "Play/Pause",
                modifier = Modifier
                    .fillMaxSize(),
                tint = MaterialTheme.colorScheme.primary
            )
        }
        IconButton(
            onClick = onForwardClick,
            modifier = Modifier
                .size(40.dp),
        ) {
            Icon(
                painter = painterResource(id = R.drawable.forward_15),
                contentDescription = "Forward Button",
                modifier = Modifier
                    .fillMaxSize(),
            )
        }
    }
}

/**
 * Bottom bar. It owns two modal sheets, one for subtitles and one for speed, plus the seek state.
 * Its sliders and play icon read and drive model.player directly, and only the final seek and
 * fullscreen go back through lambdas.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BottomControls(
    modifier: Modifier = Modifier,
    totalDuration: Long,
    currentTime: Long,
    bufferedPercentage: () -> Int,
    onSeekChanged: (Float) -> Unit,
    onFullscreen: () -> Unit,
    model: PlayerViewModel,
    playbackState: () -> Int,
    isPlaying: () -> Boolean,
    state: State<PlayerState>,
) {

    // Keyed on totalDuration itself, so this is always equal to the parameter. It bounds the seek
    // slider's range.
    val totalDuration = remember(totalDuration) {
        totalDuration
    }
    // Tracks isPlaying() and playbackState() the same way as CenterControls, for the bottom play
    // icon.
    val isPlaying = remember(isPlaying()) {
        isPlaying()
    }
    val playbackState = remember(playbackState()) {
        playbackState()
    }

    // Each sheet has its own state. A sheet is composed only while its own state reports
    // isVisible, and show() and hide() are suspend calls, so they run in scope.launch.
    val sheetSubtitle = rememberModalBottomSheetState()
    val sheetSpeedController = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()
    // durationChanged holds the dragged position in totalDuration's unit. isSeeking picks whether
    // the seek slider shows it or the player's live position.
    var durationChanged by remember { mutableStateOf(0f) }
    var isSeeking by remember { mutableStateOf(false) }
    // Subtitle picker. Dismissing it hides the sheet through the same state.
    if (sheetSubtitle.isVisible) {
        ModalBottomSheet(
            onDismissRequest = { scope.launch { sheetSubtitle.hide() } },
            sheetState = sheetSubtitle,
            containerColor = MaterialTheme.colorScheme.background
        ) {
            Column(
                modifier = Modifier
                    .padding(start = 8.dp, end = 8.dp)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                Text(
                    text = stringResource(id = R.string.select_subtitle),
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = 16.sp,
                        fontWeight = FontWeight(600),
                        textAlign = TextAlign.Center,
                        lineHeight = 24.sp,
                    )
                )
                Spacer(modifier = Modifier.height(60.dp))
                // The alpha is set in graphicsLayer, so it is read at draw time: 1 when the view
                // model says the learning subtitle is chosen, 0 otherwise. At 0 the item is
                // invisible but still takes space and clicks.
                SubtitleItem(
                    text = "\u0632\u0628\u0627\u0646 \u06cc\u0627\u062f\u06af\u06cc\u0631\u06cc",
                    img = R.drawable.learning_language,
                    subtitleName = "learning",
                    modifier = Modifier.graphicsLayer {
                        alpha = when(model.isLearningSubtitleByUserState()){
                            true -> {
                                1f
                            }
                            false -> {
                                0f
                            }
                        }
                    }.clickable {
                        model.onSubtitleChangeClick(Subtitle.LEARNING)
                    }
                )
                // The English option depends only on the first subtitle entry. A null list, an
                // empty list, a null sentence or a null translate_en on that entry all give null
                // and hide the option.
                val trn = state.value.subtitle?.firstOrNull()?.sentence?.translate_en
                if (trn != null) {
                    Spacer(modifier = Modifier.height(10.dp))
                    // Same alpha rule, driven by isEnglishSubtitleByUserState. A click selects
                    // Subtitle.ENGLISH.
                    SubtitleItem(
                        text = "\u062a\u0631\u062c\u0645\u0647 \u0627\u0646\u06af\u0644\u06cc\u0633\u06cc",
                        img = R.drawable.english_flag,
                        subtitleName = "En",
                        modifier = Modifier.graphicsLayer {
                            alpha = when(model.isEnglishSubtitleByUserState()){
                                true -> {
                                    1f
                                }
                                false -> {
                                    0f
                                }
                            }
                        }.clickable {
                            model.onSubtitleChangeClick(Subtitle.ENGLISH)
                        },
                    )
                }
                Spacer(modifier = Modifier.height(10.dp))
                // Always shown. It is visible only when isPersianSubtitleByUserState is true, and
                // a click selects Subtitle.PERSIAN.
                SubtitleItem(
                    text = "\u0641\u0627\u0631\u0633\u06cc",
                    img = R.drawable.iran,
                    subtitleName = "Fa",
                    modifier = Modifier.graphicsLayer {
                        alpha =
                            when (model.isPersianSubtitleByUserState()) {
                                true -> 1f
                                false -> 0f
                            }
                    }.clickable {
                        model.onSubtitleChangeClick(Subtitle.PERSIAN)
                    }
                )
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
    }
    // pause() runs on every composition of this block while the speed sheet is visible, so
    // playback stays stopped while the speed is chosen and does not resume when the sheet closes.
    if (sheetSpeedController.isVisible) {
        model.player.pause()
        ModalBottomSheet(
            onDismissRequest = { scope.launch { sheetSpeedController.hide() } },
            sheetState = sheetSpeedController,
            containerColor =  MaterialTheme.colorScheme.background
        ) {
            // onClose hides the sheet in a coroutine because hide() suspends. The close button
            // inside PlayerSpeedControl calls it.
            PlayerSpeedControl(playerViewModel = model, onClose = {
                scope.launch {
                    sheetSpeedController.hide()
                }
            })
        }
    }


    // Stacks the seek row above the button row and aligns both to the end, with 4 dp padding on
    // each side.
    Column(
        modifier = modifier
            .then(Modifier.padding(start = 4.dp, end = 4.dp)),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.End
    ) {
        // The empty clickable takes taps on the seek row, so they don't reach the overlay Box's
        // PlayerControlsClick handler.
        Row(
            modifier = modifier
                .align(Alignment.End)
                .clickable { },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The two sliders overlap in one Box. The buffer slider is drawn first, reads
            // player.bufferedPercentage on a 0 to 100 range, and is disabled so it takes no input.
            // The seek slider is drawn above it.
            Box {
                Slider(
                    value = model.player.bufferedPercentage.toFloat(),
                    onValueChange = { },
                    modifier = Modifier
                        .height(5.dp)
                        .fillMaxWidth(),
                    enabled = false,
                    valueRange = 0f..100f,
                    steps = 0,
                    colors = SliderDefaults.colors(
                        inactiveTrackColor = Color.Transparent,
                        activeTickColor = Color.Transparent,
                        inactiveTickColor = Color.Transparent,
                        disabledThumbColor = Color.Transparent,
                        disabledActiveTrackColor = Color.Transparent,
                        disabledActiveTickColor = Color.Transparent,
                        disabledInactiveTickColor = Color.Transparent,
                        disabledInactiveTrackColor = Color.Transparent,
                    )
                )
                // The seek slider's value is read from player.currentPosition on each
                // recomposition, except while dragging, when it shows durationChanged. Both use the
                // same unit as totalDuration, which bounds the range. A drag
                // only stores durationChanged. The seek is sent once, on release, through
                // onSeekChanged.
                Slider(
                    value = if (isSeeking) durationChanged else model.player.currentPosition.toFloat(),
                    onValueChange = {
                        isSeeking = true
                        durationChanged = it
                    },
                    modifier = Modifier
                        .height(5.dp)
                        .fillMaxWidth(),
                    valueRange = 0f..totalDuration.toFloat(),
                    steps = 0,
                    onValueChangeFinished = {
                        isSeeking = false
                        onSeekChanged(
                            durationChanged
                        )
                    },
                    colors = SliderDefaults.colors(
                        thumbColor = MaterialTheme.colorScheme.primary,
                        activeTickColor = MaterialTheme.colorScheme.secondary,
                    )
                )
            }
        }
        // SpaceBetween pushes the play/time group to the start and the subtitle, settings and
        // fullscreen group to the end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val imageVector = when {
                    isPlaying -> painterResource(id = R.drawable.pause_button)
                    !isPlaying && playbackState == 11 -> painterResource(
                        id = R.drawable.play_button_50
                    )

                    else -> painterResource(id = R.drawable.play_button_50)

                }

                // The click toggles model.player by its own isPlaying instead of calling
                // onPauseToggle. The drawable above still follows the isPlaying lambda, so it
                // changes only after the caller reports the new state.
                Icon(
                    painter = imageVector,
                    contentDescription = "play icon",
                    modifier = Modifier
                        .width(28.dp)
                        .clickable {
                            if (model.player.isPlaying) model.player.pause() else {
                                model.player.play()
                            }
                        },
                    tint = Color.White
                )
                // Elapsed text comes from the view model's progressString. The total is
                // model.duration run through formatMinSec, for example "progress/total".
                Text(
                    text = "${model.progressString}/${formatMinSec(model.duration)}",
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(400),
                        textAlign = TextAlign.Center,
                        lineHeight = 16.sp
                    )
                )
            }
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Opens the subtitle sheet. Modifier order puts the white background behind the 4
                // dp padding, but clickable comes after padding, so only the area inside the
                // padding reacts to taps.
                Text(
                    text = "\u0632\u06cc\u0631\u0646\u0648\u06cc\u0633",
                    modifier = Modifier
                        .background(
                            color = Color.White
                        )
                        .padding(4.dp)
                        .clickable { scope.launch { sheetSubtitle.show() } },
                    color = Color(0xFF0A0A0A),
                    textAlign = TextAlign.End,
                    lineHeight = 1.33.em,
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                    )
                )
                Spacer(modifier = Modifier.width(8.dp))

                // Opens the speed sheet. The sheet composes only once its state turns visible, and
                // its block then pauses the player.
                IconButton(onClick = { scope.launch { sheetSpeedController.show() } }, Modifier.width(24.dp)) {
                    Icon(
                        painter = painterResource(id = R.drawable.settings),
                        contentDescription = "settings",
                        tint = Color.White,
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
                // Fullscreen handling is left to the caller's onFullScreenClick, passed in as
                // onFullscreen.
                IconButton(onClick = { onFullscreen() }, Modifier.width(24.dp)) {
                    Icon(
                        painter = painterResource(id = R.drawable.full_screen),
                        contentDescription = "full screen icon",
                        tint = Color.White
                    )
                }
            }
        }
    }
}

/**
 * Speed picker. It holds a local speed seeded from the player, writes every slider move straight
 * to the player, and labels the track with the listed speeds.
 */
@Composable
fun PlayerSpeedControl(
    playerViewModel: PlayerViewModel,
    onClose: () -> Unit // فراخوانی برای بستن کنترل سرعت
) {
    val scope = rememberCoroutineScope()
    // Seeded once from the player's current playbackParameters.speed. remember has no key, so
    // speed changes made elsewhere while the picker is shown are not picked up.
    var speed by remember { mutableStateOf(playerViewModel.player.playbackParameters.speed) }
    // Used both for the step count and for the labels under the slider.
    val speedOptions = listOf(0.5f, 0.7f, 0.8f, 1.0f)

    Column(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.End
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onClose) {
                Icon(Icons.Default.Close, contentDescription = "Close")
            }
            Text(
                text = stringResource(id = R.string.speed_volume),
                style = MaterialTheme.typography.titleLarge
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The speed changes on each onValueChange, while dragging, unlike the seek slider, which
        // waits for release. steps = 4 - 2 = 2 gives four evenly spaced stops: 0.5, about 0.667,
        // about 0.833 and 1.0.
        Slider(
            value = speed,
            onValueChange = { newSpeed ->
                speed = newSpeed
                playerViewModel.player.setPlaybackSpeed(newSpeed)
            },
            modifier = Modifier.fillMaxWidth(),
            valueRange = 0.5f..1.0f,
            steps = speedOptions.size - 2
        )
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The lambda parameter shadows the speed state here, so each label prints the list
            // value, for example "0.5x". SpaceBetween spreads the labels across the slider's
            // width.
            speedOptions.forEach { speed ->
                Text(
                    text = "${speed}x",
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
