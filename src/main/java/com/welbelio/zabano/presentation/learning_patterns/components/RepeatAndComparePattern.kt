/*
 * Renders the repeat-and-compare lesson as one numbered vertical path built from the sentences of
 * every given pattern. Each node on the path can expand into a card where the learner hears the
 * sentence's audio and records their own attempt. State comes from RepeatAndCompareViewModel:
 * completed sentences colour the path and the progress count, autoExpandedSentence decides which
 * node is open, and lastCompletedSentence starts an auto-advance that scrolls to the next sentence
 * and opens it. One ExoPlayer is created for the screen, shared by every audio button, and
 * released when the screen leaves composition. When every sentence is completed, or the state asks
 * for it, a congratulation screen replaces the whole path.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.animateColor
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.welbelio.zabano.R
import com.welbelio.zabano.data.remote.dto.responses.SpeechCompare
import com.welbelio.zabano.domain.model.Actor
import com.welbelio.zabano.domain.model.LearningPattern
import com.welbelio.zabano.domain.model.SentenceU
import com.welbelio.zabano.presentation.learning_patterns.RepeatAndCompareViewModel
import com.welbelio.zabano.presentation.learning_plan.Chat.WordDetailsModal
import com.welbelio.zabano.presentation.onboarding.ReviewCard
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Entry composable for the pattern. It flattens the sentences, wires the shared player and
 * permission dialog, and draws the path with the progress card laid over its top.
 */
@OptIn(ExperimentalPermissionsApi::class, ExperimentalMaterial3Api::class)
@Composable
fun RepeatAndComparePattern(
    patterns: List<LearningPattern>,
    onNavigateToActivities: () -> Unit = {},
    viewModel: RepeatAndCompareViewModel = hiltViewModel()
) {
    // Collecting here recomposes the whole screen on every new state, which keeps the completion
    // checks below (path colours, progress count, congratulation check) current.
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // The remember has no key, so one player instance survives recompositions. The
    // DisposableEffect below owns its release. Each ModernAudioButton swaps its own media item
    // into this player, so starting one sentence's audio replaces whatever was loaded before.
    val exoPlayer = remember { ExoPlayer.Builder(context).build() }
    val scope = rememberCoroutineScope()
    // Holds the text handed to WordDetailsModal. onSentenceButtomClick sets it before it shows the
    // sheet, so the modal always opens on the tapped sentence.
    var selectedWord by remember { mutableStateOf("") }

    val permissionState = rememberPermissionState(Manifest.permission.RECORD_AUDIO)

    val modalBottomSheetState = rememberModalBottomSheetState()


    // The modal is composed only while the sheet is visible, and the sheet is shown only from the
    // sentence tap.
    if (modalBottomSheetState.isVisible) {
        WordDetailsModal(selectedWord, modalBottomSheetState = modalBottomSheetState)
    }

    // Keyed on patterns, so the flattening runs again only when that list changes. For example,
    // two patterns with 3 and 2 sentences give 5 items: patternIndex 0,0,0,1,1 and sentenceIndex
    // 0,1,2,0,1. A pattern whose sentences is null adds nothing, and every item carries its
    // pattern's actor and id.
    val allSentences = remember(patterns) {
        patterns
            .mapIndexed { patternIndex, pattern ->
                pattern.content.sentences?.mapIndexed { sentenceIndex, sentence ->
                    SentenceItem(
                        sentence = sentence,
                        actor = pattern.content.getActorSafe(),
                        patternIndex = patternIndex,
                        sentenceIndex = sentenceIndex,
                        patternId = pattern.id
                    )
                } ?: emptyList()
            }
            .flatten()
    }

    val listState = rememberLazyListState()

    // Keyed on lastCompletedSentence, so a new completion restarts the effect and cancels any
    // delay still pending. The lookup is by text and takes the first match. If two sentences share
    // a text, the auto-advance starts from the earlier one.
    LaunchedEffect(uiState.lastCompletedSentence) {
        uiState.lastCompletedSentence?.let { completedSentence ->
            val completedIndex = allSentences.indexOfFirst {
                it.sentence.text == completedSentence
            }

            // Nothing happens when the text is not in the list or belongs to the last item.
            // Example with 5 items: completing index 2 waits, scrolls from index 2, then opens
            // index 3. Completing index 4 does nothing.
            if (completedIndex != -1 && completedIndex < allSentences.size - 1) {
                // This is the same 4.5 s that a completed, expanded ModernSentenceNode waits
                // before it collapses itself. The next node therefore opens after the current card
                // has closed.
                delay(4500)
                // The scroll runs in the composition scope, not in this effect. A restart of the
                // effect does not cancel a scroll already started. The object returned by
                // ScrollToNextSentence is called immediately.
                scope.launch {
                    ScrollToNextSentence(listState, completedIndex)()
                }

                // A short pause after launching the scroll, before the next node is opened.
                delay(500)

                // completedIndex + 1 stays in range because the check above excludes the last
                // index.
                val nextSentence = allSentences[completedIndex + 1]
                viewModel.autoExpandNextSentence(nextSentence.sentence.text)

            }
        }
    }


    // The screen owns the shared player, so it releases it here when leaving composition. The
    // audio buttons only remove their listeners.
    DisposableEffect(exoPlayer) {
        onDispose {
            exoPlayer.release()
        }
    }

    // The view model is asked about each sentence on every recomposition. For an empty list, all()
    // returns true, so a pattern list with no sentences goes straight to the congratulation
    // screen.
    val allSentencesCompleted =
        allSentences.all { viewModel.isSentenceCompleted(it.sentence.text) }

    // The early return skips the error dialog, the permission dialog and the path. Once this
    // condition holds, only the celebration is composed.
    if (allSentencesCompleted || uiState.showCongratulation) {
        CongratulationScreen(onNavigateToActivities)
        return
    }

    // The dialog stays on screen until dismissError clears uiState.error.
    uiState.error?.let { error ->
        ModernErrorDialog(error) { viewModel.dismissError() }
    }

    val gradientBackground = Brush.verticalGradient(
        colors = listOf(
            Color(0xFFF0F7FF),
            Color(0xFFFFF5F5),
            Color(0xFFFFFBF0)
        )
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(gradientBackground),
        contentAlignment = Alignment.TopStart
    ) {


        // Permission dialog
        if (!permissionState.status.isGranted) {
            // The cast requires LocalContext to be an Activity; any other context throws
            // ClassCastException here. The dialog is composed for as long as RECORD_AUDIO is not
            // granted.
            ModernPermissionDialog(permissionState, context = context as Activity)
        }

        // Path Timeline
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(
                top = 80.dp,
                bottom = 100.dp
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each node except the first gets a connector above it. The connector is green when
            // the previous sentence is completed, so the path fills in behind the learner.
            itemsIndexed(allSentences) { index, item ->
                // Modern Path Connector (Dotted animated line)
                if (index > 0) {
                    ModernPathConnector(
                        isCompleted = viewModel.isSentenceCompleted(allSentences[index - 1].sentence.text)
                    )
                }

                // This reads the same uiState flow inside the item, so the expanded check below
                // follows the latest autoExpandedSentence.
                val itemUiState by viewModel.uiState.collectAsState()
                // A node is open only when its text equals autoExpandedSentence. Sentences with
                // identical text would open and close together.
                val isExpanded = itemUiState.autoExpandedSentence == item.sentence.text
                val isCompleted = viewModel.isSentenceCompleted(item.sentence.text)

                // Modern Sentence Node
                ModernSentenceNode(
                    sentence = item.sentence,
                    actor = item.actor,
                    player = exoPlayer,
                    patternId = item.patternId,
                    viewModel = viewModel,
                    isCompleted = isCompleted,
                    isExpanded = isExpanded,
                    nodeNumber = index + 1,
                    onExpandChange = { expanded ->
                        if (expanded) {
                            // Opening a node goes through the view model, so opening one closes
                            // any other.
                            viewModel.updateExpandedSentence(item.sentence.text)
                        } else {
                            // Collapsing clears the expanded sentence for the whole list,
                            // whichever node asked.
                            viewModel.collapseSentence()
                        }
                    },
                    onSentenceButtomClick = {
                        selectedWord = item.sentence.text
                        scope.launch { modalBottomSheetState.show() }
                    }
                )
            }
            // Trailing connector after the last node. The isNotEmpty guard is needed because all()
            // on an empty list is true.
            item {
                ModernPathConnector(
                    isCompleted = allSentences.isNotEmpty() &&
                            allSentences.all { viewModel.isSentenceCompleted(it.sentence.text) }
                )
            }
        }

        // Modern Progress Card (Sticky top)
        ModernProgressCard(
            total = allSentences.size,
            current = allSentences.count {
                // The completed count drives the card. For example, 3 of 5 sentences completed
                // gives current 3 and total 5.
                viewModel.isSentenceCompleted(it.sentence.text)
            },
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 16.dp)
        )

        Text("")
    }
}

/**
 * Rounded alert showing the view model's error text. Tapping outside and pressing the button both
 * call onDismiss.
 */
@Composable
fun ModernErrorDialog(error: String, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(
                onClick = onDismiss,
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF1CB0F6)),
                shape = RoundedCornerShape(16.dp)
            ) {
                Text("متوجه شدم", fontWeight = FontWeight.Bold, fontSize = 16.sp)
            }
        },
        title = {
            Text("خطا", fontWeight = FontWeight.Bold)
        },
        text = {
            Text(
                text = error,
                style = MaterialTheme.typography.bodyLarge
            )
        },
        shape = RoundedCornerShape(28.dp),
        containerColor = Color.White
    )
}

/**
 * Microphone permission prompt. It does nothing on outside taps or back, so it disappears only
 * when the caller stops composing it, which happens once permission is granted.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ModernPermissionDialog(
    permissionState: PermissionState,
    context: Activity
) {
    // Stays false until the first button press in this dialog's composition. It separates "never
    // asked here" from "asked already".
    var requested by remember { mutableStateOf(false) }
    AlertDialog(
        onDismissRequest = { },
        confirmButton = {
            Button(
                onClick = {
                    if (requested && !permissionState.status.shouldShowRationale) {
                        // This branch runs after a request when Android no longer offers a
                        // rationale, which is the permanently-denied case. Here the system dialog
                        // would not appear, so the app's details page in Settings is opened
                        // instead. Trace: the first tap requests; a single denial makes
                        // shouldShowRationale true, so the next tap requests again; a denial with
                        // "don't ask again" makes it false, so the following tap opens Settings.
                        context.startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.packageName, null)
                            )
                        )
                    } else {
                        // The flag is set before launching the request. A later press can then
                        // tell whether the system dialog has already been tried.
                        requested = true
                        permissionState.launchPermissionRequest()
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF1CB0F6)),
                shape = RoundedCornerShape(16.dp)
            ) {
                Text("دادن دسترسی", fontWeight = FontWeight.Bold, fontSize = 16.sp)
            }
        },
        title = {
            Text("دسترسی میکروفون", fontWeight = FontWeight.Bold)
        },
        text = {
            Text(
                text = if (permissionState.status.shouldShowRationale)
                    "برای تمرین مکالمه نیاز به دسترسی میکروفون میباشد"
                else
                    "برای تمرین مکالمه نیاز به دسترسی میکروفون میباشد لطفا دسترسی دهید",
                style = MaterialTheme.typography.bodyLarge,
                textAlign = TextAlign.Center
            )
        },
        shape = RoundedCornerShape(28.dp),
        containerColor = Color.White
    )
}

/**
 * Draws the vertical dashed segment between two nodes. Completed segments pulse between two
 * greens; incomplete ones stay a flat grey.
 */
@Composable
fun ModernPathConnector(
    isCompleted: Boolean
) {
    // The transition runs in every case, but the drawing below uses its colour only when
    // isCompleted is true.
    val infiniteTransition = rememberInfiniteTransition(label = "path")
    val animatedColor by infiniteTransition.animateColor(
        initialValue = if (isCompleted) Color(0xFF58CC02) else Color(0xFFE5E5E5),
        targetValue = if (isCompleted) Color(0xFF46A302) else Color(0xFFD0D0D0),
        animationSpec = infiniteRepeatable(
            animation = tween(2000),
            repeatMode = RepeatMode.Reverse
        ),
        label = "color"
    )

    Canvas(
        modifier = Modifier
            .width(8.dp)
            .height(60.dp)
    ) {
        val color = if (isCompleted) animatedColor else Color(0xFFE5E5E5)
        // With a 60dp canvas, a 10dp dash and an 8dp gap, dashes start at 0, 18, 36 and 54dp. The
        // last one is cut to 54–60dp.
        val dashHeight = 10.dp.toPx()
        val gapHeight = 8.dp.toPx()
        var currentY = 0f

        // The loop ends once the next dash would start at or past the bottom edge.
        while (currentY < size.height) {
            drawLine(
                color = color,
                start = Offset(size.width / 2, currentY),
                end = Offset(size.width / 2, minOf(currentY + dashHeight, size.height)),
                strokeWidth = 8.dp.toPx(),
                cap = StrokeCap.Round
            )
            // The stroke is as wide as the 8dp canvas, and round caps add half the stroke width
            // beyond each dash end.
            currentY += dashHeight + gapHeight
        }
    }
}

/**
 * One circular node of the path with its halo, state icon, number badge and the expandable
 * sentence card. Scale, rotation and a floating offset react to isExpanded and isCompleted.
 */
@Composable
fun ModernSentenceNode(
    sentence: SentenceU,
    actor: Actor?,
    player: ExoPlayer,
    patternId: Int,
    viewModel: RepeatAndCompareViewModel,
    isCompleted: Boolean,
    isExpanded: Boolean,
    nodeNumber: Int,
    onSentenceButtomClick: () -> Unit,
    onExpandChange: (Boolean) -> Unit
) {
    // A low damping ratio makes the node overshoot and bounce when it opens or closes.
    val scale by animateFloatAsState(
        targetValue = if (isExpanded) 1.08f else 1.0f,
        animationSpec = androidx.compose.animation.core.spring(
            dampingRatio = 0.5f,
            stiffness = 200f
        ),
        label = "scale"
    )

    // When isCompleted flips to true, the tick spins one full turn. animateFloatAsState starts at
    // its first target, so a node that is already completed when first composed shows the tick
    // without spinning.
    val rotation by animateFloatAsState(
        targetValue = if (isCompleted) 360f else 0f,
        animationSpec = androidx.compose.animation.core.spring(
            dampingRatio = 0.5f,
            stiffness = 1500f
        ),
        label = "rotation"
    )

    val infiniteTransition = rememberInfiniteTransition(label = "float")
    // Incomplete nodes bob up and down by 8dp every 2 s. Completed nodes get a target of 0, so
    // they stay still.
    val floatOffset by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = if (!isCompleted) 8f else 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(2000, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "float"
    )

    // Keyed on isCompleted, so it runs only when completion changes. It reads isExpanded at that
    // moment: a node completed while open collapses after 4.5 s, and a node completed while closed
    // is left alone.
    LaunchedEffect(isCompleted) {
        if (isCompleted && isExpanded) {
            delay(4500)
            onExpandChange(false)
        }
    }

    Column(
        modifier = Modifier.padding(vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier.offset(y = floatOffset.dp),
            contentAlignment = Alignment.Center
        ) {
            // Three halo rings of 110, 125 and 140dp, scaled by 1.0, 0.9 and 0.8 times the node
            // scale, with alpha 0.15, 0.10 and 0.05. They fade outward and turn green on
            // completion.
            repeat(3) { index ->
                Box(
                    modifier = Modifier
                        .size((110 + (index * 15)).dp)
                        .scale(scale * (1f - (index * 0.1f)))
                        .alpha(0.15f - (index * 0.05f))
                        .background(
                            brush = Brush.radialGradient(
                                colors = if (isCompleted)
                                    listOf(Color(0xFF58CC02), Color.Transparent)
                                else
                                    listOf(Color(0xFF1CB0F6), Color.Transparent)
                            ),
                            shape = CircleShape
                        )
                )
            }

            val brush = if (isCompleted) {
                Brush.linearGradient(
                    colors = listOf(
                        Color(0xFF58CC02),
                        Color(0xFF46A302),
                        Color(0xFF3D8F02)
                    )
                )
            } else {
                Brush.linearGradient(
                    colors = listOf(
                        Color(0xFF1CB0F6),
                        Color(0xFF1899D6),
                        Color(0xFF1580C0)
                    )
                )
            }
            val shadowColor = if (isCompleted) Color(0xFF58CC02) else Color(0xFF1CB0F6)

            // The node itself. Tapping toggles expansion through onExpandChange, and the null
            // indication turns off the ripple.
            Box(
                modifier = Modifier
                    .size(88.dp)
                    .scale(scale)
                    .shadow(
                        elevation = if (isExpanded) 20.dp else 12.dp,
                        shape = CircleShape,
                        ambientColor = shadowColor,
                        spotColor = shadowColor
                    )
                    .background(brush, CircleShape)
                    .border(
                        width = 4.dp,
                        brush = Brush.linearGradient(
                            colors = listOf(
                                Color.White.copy(alpha = 0.9f),
                                Color.White.copy(alpha = 0.5f),
                                Color.White.copy(alpha = 0.2f)
                            )
                        ),
                        shape = CircleShape
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onExpandChange(!isExpanded) },
                contentAlignment = Alignment.Center
            ) {
                // Completed nodes show the spinning tick; others show the recording icon on a
                // translucent disc.
                if (isCompleted) {
                    Icon(
                        painter = painterResource(id = R.drawable.tick),
                        contentDescription = "تکمیل شده",
                        modifier = Modifier
                            .size(40.dp)
                            .rotate(rotation),
                        tint = Color.White
                    )
                } else {
                    Box(
                        modifier = Modifier
                            .size(50.dp)
                            .background(Color.White.copy(alpha = 0.3f), CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.recording_icon),
                            contentDescription = "تمرین",
                            modifier = Modifier.size(28.dp),
                            tint = Color.White
                        )
                    }
                }
            }

            // Node number badge
            if (!isExpanded && !isCompleted) {
                // The number badge sits on the top-end corner and shows only on nodes that are
                // neither open nor completed.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .offset(12.dp, (-12).dp)
                        .size(32.dp)
                        .shadow(8.dp, CircleShape)
                        .background(
                            Brush.linearGradient(
                                colors = listOf(Color.White, Color(0xFFF8F8F8))
                            ),
                            CircleShape
                        )
                        .border(3.dp, Color(0xFF1CB0F6), CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "$nodeNumber",
                        color = Color(0xFF1CB0F6),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.ExtraBold,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }
        }

        // Expandable Card with Modern Content
        AnimatedVisibility(
            visible = isExpanded,
            enter = fadeIn(tween(400)) +
                    expandVertically(tween(400)) +
                    scaleIn(
                        initialScale = 0.85f,
                        animationSpec = androidx.compose.animation.core.spring(
                            dampingRatio = 0.5f,
                            stiffness = 200f
                        )
                    ),
            exit = fadeOut(tween(250)) +
                    shrinkVertically(tween(250)) +
                    scaleOut(targetScale = 0.85f, animationSpec = tween(250))
        ) {
            // Fixed-width card revealed under the node. The enter spring uses the same bounce as
            // the node scale.
            Card(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .width(340.dp),
                shape = RoundedCornerShape(28.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 16.dp)
            ) {
                // Arguments are passed by position, so their order has to match
                // SentenceCardContent's parameters.
                SentenceCardContent(
                    sentence,
                    actor,
                    player,
                    onSentenceButtomClick,
                    viewModel,
                    isCompleted,
                    patternId
                )
            }
        }
    }
}

/**
 * Shows the speaker's round photo with a small mic badge, next to a caption and the speaker's
 * name.
 */
@Composable
fun ModernActorSection(actor: Actor) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Box {
            Box(
                modifier = Modifier
                    .size(68.dp)
                    .shadow(
                        elevation = 12.dp,
                        shape = CircleShape
                    )
            ) {
                // The image is loaded from actor.image with a crossfade. It is clipped to a circle
                // before the border is drawn, so the white ring follows the circle.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(actor.image)
                        .crossfade(true)
                        .build(),
                    contentDescription = actor.name,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(CircleShape)
                        .border(4.dp, Color.White, CircleShape),
                    contentScale = ContentScale.Crop
                )
            }

            // Declared after the photo box and aligned bottom-end, so the badge is drawn over the
            // photo's lower corner.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .size(24.dp)
                    .background(Color(0xFF58CC02), CircleShape)
                    .border(3.dp, Color.White, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Text("🎙️", fontSize = 10.sp)
            }
        }

        Spacer(modifier = Modifier.width(16.dp))

        Column {
            Text(
                text = "صدای",
                color = Color(0xFF999999),
                fontSize = 12.sp,
                letterSpacing = 0.5.sp,
                style = MaterialTheme.typography.labelSmall
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = actor.name,
                color = Color(0xFF2C2C2C),
                fontWeight = FontWeight.ExtraBold,
                style = MaterialTheme.typography.titleLarge
            )
        }
    }
}


/**
 * Play/pause button for one sentence's audio on the player shared by the screen. It loads its URL
 * into that player, tracks which URL it loaded, and mirrors the player's playing and buffering
 * state through a listener.
 */
@Composable
fun ModernAudioButton(
    audioUrl: String?,
    player: ExoPlayer,
    modifier: Modifier = Modifier
) {
    var isPlaying by remember { mutableStateOf(false) }
    var isLoading by remember { mutableStateOf(false) }
    // The URL this button last loaded into the shared player. Comparing it with audioUrl tells
    // whether the player holds this button's audio.
    var currentAudioUrl by remember { mutableStateOf<String?>(null) }

    // ✅ Effect جداگانه برای مدیریت MediaItem و Prepare
    // این باعث می‌شود با هر بار تغییر audioUrl، Player رفرش شود
    LaunchedEffect(audioUrl) {
        // A null or empty value and the literal text "null" are all treated as no audio.
        if (!audioUrl.isNullOrEmpty() && audioUrl != "null") {
            // فقط اگر URL جدید باشد پلیر را ست می‌کنیم
            if (currentAudioUrl != audioUrl) {
                // The item is only prepared here, not played; playback starts from the button.
                try {
                    player.apply {
                        stop()
                        clearMediaItems()
                        setMediaItem(MediaItem.fromUri(audioUrl))
                        prepare()
                    }
                    currentAudioUrl = audioUrl
                    isPlaying = false
                } catch (e: Exception) {
                    // A failure is only logged. currentAudioUrl keeps its old value, so the next
                    // press tries to load the URL again.
                    Log.e("AudioButton", "Error preparing player: ${e.message}")
                }
            }
        } else {
            // اگر یو‌آر‌ال خالی شد، پلیر را پاک کن
            player.stop()
            // Clearing the tracked URL makes a later non-empty URL load fresh.
            currentAudioUrl = null
            isPlaying = false
        }
    }

    // ✅ مدیریت Listener فقط برای اطلاع از وضعیت پخش
    DisposableEffect(player) {
        // The listener watches the shared player, so these flags follow whatever that player is
        // doing.
        val listener = object : Player.Listener {
            override fun onIsPlayingChanged(playing: Boolean) {
                isPlaying = playing
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                // The spinner shows only while buffering, and the button is disabled during that
                // time.
                isLoading = playbackState == Player.STATE_BUFFERING

                // وقتی پخش تمام شد، iconها ریست شوند
                if (playbackState == Player.STATE_ENDED) {
                    // Resets the pause icon to play once the audio has finished.
                    isPlaying = false
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                // After an error, both flags drop so the button is usable again.
                isLoading = false
                isPlaying = false
            }
        }
        player.addListener(listener)
        onDispose {
            // Only the listener is removed. The player is released by RepeatAndComparePattern,
            // which owns it.
            player.removeListener(listener)
            // در اکشن ریکوردر نیازی به Release نیست چون پلیر شیر شده است
        }
    }

    // Tapping is disabled while there is no usable URL or while the player buffers.
    val enabled = !audioUrl.isNullOrEmpty() && audioUrl != "null" && !isLoading

    Button(
        onClick = {
            if (currentAudioUrl == audioUrl && isPlaying) {
                // A press pauses only when this button's own URL is loaded and playing. Every
                // other press starts playback.
                player.pause()
            } else {
                try {
                    // در صورت تغییر آیتم، دوباره ست کن
                    if (currentAudioUrl != audioUrl) {
                        player.stop()
                        player.clearMediaItems()
                        // The button is enabled only for a non-empty URL, so audioUrl is non-null
                        // whenever this press runs.
                        player.setMediaItem(MediaItem.fromUri(audioUrl!!))
                        player.prepare()
                        currentAudioUrl = audioUrl
                    }

                    // اگر در وضعیت Idle یا Ended هست، دوباره Prepare کن
                    if (player.playbackState == Player.STATE_IDLE ||
                        player.playbackState == Player.STATE_ENDED
                    ) {
                        // After stop() or the end of playback, the player must be prepared again
                        // before play() can produce sound.
                        player.prepare()
                    }

                    // Every play starts from the beginning. A press after a pause therefore
                    // restarts the sentence rather than resuming it.
                    player.seekTo(0)
                    player.play()
                } catch (e: Exception) {
                    android.util.Log.e("AudioButton", "Play error: ${e.message}")
                }
            }
        },
        modifier = modifier.height(56.dp),
        enabled = enabled,
        shape = RoundedCornerShape(18.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color(0xFF1CB0F6),
            disabledContainerColor = Color(0xFFE5E5E5)
        )
    ) {
        // While buffering, a spinner replaces the icon and the label.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(22.dp),
                color = Color.White,
                strokeWidth = 2.5.dp
            )
        } else {
            Icon(
                if (isPlaying && currentAudioUrl == audioUrl) Icons.Default.Pause else Icons.Default.PlayArrow,
                contentDescription = null,
                modifier = Modifier.size(26.dp)
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = if (isPlaying && currentAudioUrl == audioUrl) "توقف" else "پخش",
                fontSize = 15.sp,
                fontWeight = FontWeight.ExtraBold
            )
        }
    }
}

/**
 * Record button for one sentence, plus the animated result shown once a comparison arrives. It
 * reads the shared uiState and narrows the global recording flags to this sentence by comparing
 * its text.
 */
@Composable
fun ModernRecordingButton(
    sentenceText: String,
    viewModel: RepeatAndCompareViewModel,
    isCompleted: Boolean,
    patternId: Int,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val uiState by viewModel.uiState.collectAsState()
    // The comparison result is looked up by sentence text on each recomposition; null means there
    // is no result yet.
    val speechResult = viewModel.getSpeechResultForSentence(sentenceText)

    // Only one sentence records at a time in uiState. This node counts as recording only when
    // currentRecordingSentence is its own text.
    val isCurrentlyRecording = uiState.isRecording &&
            uiState.currentRecordingSentence == sentenceText

    val isLoadingComparison = uiState.isLoadingComparison &&
            uiState.currentRecordingSentence == sentenceText

    // انیمیشن بزرگ‌نمایی دکمه هنگام ضبط
    val buttonScale by animateFloatAsState(
        targetValue = if (isCurrentlyRecording) 1.08f else 1.0f,
        animationSpec = androidx.compose.animation.core.spring(
            dampingRatio = 0.5f,
            stiffness = androidx.compose.animation.core.Spring.StiffnessMedium
        ),
        label = "scale"
    )


    // Haptic feedback برای موفقیت
    val haptic = LocalHapticFeedback.current
    // Keyed on the result object, so the effect runs again when a new result arrives. For example,
    // 85 triggers a long-press vibration, while 79 does not.
    LaunchedEffect(speechResult) {
        speechResult?.let {
            if (it.data.similarity_percentage >= 80) {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            }
        }
    }

    // Forces right-to-left layout for the button and the result below it.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {

        Column(
            modifier = modifier,
            horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
        ) {
            // دکمه اصلی ضبط
            val showHintText = !isLoadingComparison && !isCompleted

            // The button is enabled only while this sentence is neither awaiting a comparison nor
            // completed. The disabled grey then replaces the container colour.
            Button(
                onClick = {
                    RecordingToggleAction(
                        isCurrentlyRecording,
                        viewModel,
                        context,
                        sentenceText,
                        patternId
                    )()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .scale(buttonScale),
                enabled = showHintText,
                shape = RoundedCornerShape(18.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = when {
                        // Colour priority: completed beats recording, and recording beats the idle
                        // orange.
                        isCompleted -> Color(0xFF58CC02)
                        isCurrentlyRecording -> Color(0xFFFF4B4B)
                        else -> Color(0xFFFF9600)
                    },
                    disabledContainerColor = Color(0xFFE5E5E5)
                ),
                elevation = ButtonDefaults.buttonElevation(
                    defaultElevation = 4.dp,
                    pressedElevation = 8.dp
                )
            ) {
                // The content depends only on the three flags passed in, and it is invoked inside
                // the button's row scope.
                with(RecordingButtonContent(isLoadingComparison, isCompleted, isCurrentlyRecording)) { invoke() }
            }

            // A small gap between the button and the result card.
            Spacer(modifier = Modifier.height(5.dp))

            AnimatedVisibility(
                visible = speechResult != null,
                enter = fadeIn(tween(400)) +
                        expandVertically(tween(400)) +
                        scaleIn(
                            initialScale = 0.85f,
                            animationSpec = androidx.compose.animation.core.spring(
                                dampingRatio = 0.5f,
                                stiffness = androidx.compose.animation.core.Spring.StiffnessMedium
                            )
                        ),
                exit = fadeOut(tween(250)) + shrinkVertically(tween(250))
            ) {
                // The result section stays hidden until speechResult is non-null, and it animates
                // in with the same spring style as the button.
                with(ModernRecordingButtonAnimation(speechResult)) { invoke() }
            }
        }
    }
}

/**
 * Thin wrapper that shows the completed-of-total count through ReviewCard.
 */
@Composable
fun ModernProgressCard(
    total: Int,
    current: Int,
    modifier: Modifier = Modifier
) {

    ReviewCard(
        modifier = modifier,
        total = total,
        current = current
    )
}


/**
 * Celebration card that pulses between 0.95 and 1.05 scale every 1 s and rocks between −5° and 5°
 * every 1.5 s. With reverse repeats the two full cycles take 2 s and 3 s, so the combined wobble
 * repeats every 6 s.
 */
@Composable
fun CompletionCelebration() {
    val infiniteTransition = rememberInfiniteTransition(label = "celebration")
    val scale by infiniteTransition.animateFloat(
        initialValue = 0.95f,
        targetValue = 1.05f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000),
            repeatMode = RepeatMode.Reverse
        ),
        label = "scale"
    )

    val rotation by infiniteTransition.animateFloat(
        initialValue = -5f,
        targetValue = 5f,
        animationSpec = infiniteRepeatable(
            animation = tween(1500),
            repeatMode = RepeatMode.Reverse
        ),
        label = "rotation"
    )

    // The spacer is emitted into the caller's layout, so it pushes the card down inside
    // CongratulationScreen's column.
    Spacer(modifier = Modifier.height(60.dp))

    Card(
        modifier = Modifier
            .width(320.dp)
            .padding(20.dp)
            .scale(scale)
            .rotate(rotation),
        shape = RoundedCornerShape(32.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 20.dp)
    ) {
        celebrationContent()
    }
}

/**
 * Full-screen celebration shown when a pattern is finished; the button hands control back through
 * onDismiss.
 */
@Composable
fun CongratulationScreen(onDismiss: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            CompletionCelebration()
            Spacer(modifier = Modifier.height(24.dp))
            // The only way out of the celebration. In RepeatAndComparePattern, onDismiss is
            // onNavigateToActivities.
            Button(
                onClick = onDismiss,
                modifier = Modifier
                    .width(200.dp)
                    .height(52.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF58CC02)),
                shape = RoundedCornerShape(16.dp),
                content = ComposableSingletonsRepeatAndComparePattern.lambda_1
            )
        }
    }
}

/**
 * Emoji, headline and message inside the celebration card, padded 32dp.
 */
@Composable
private fun celebrationContent() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("🎉", fontSize = 56.sp)
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = "آفرین!",
            color = Color(0xFF58CC02),
            fontWeight = FontWeight.ExtraBold,
            style = MaterialTheme.typography.headlineSmall
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = "همه جمله‌ها را کامل کردی",
            color = Color(0xFF3C3C3C),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

/**
 * Body of an expanded sentence node: the speaker, the sentence (a tap opens its word details),
 * its translation, and the listen and record buttons.
 */
@Composable
fun SentenceCardContent(
    sentence: SentenceU,
    actor: Actor?,
    player: ExoPlayer,
    onSentenceButtomClick: () -> Unit,
    viewModel: RepeatAndCompareViewModel,
    isCompleted: Boolean,
    patternId: Int
) {
    Column(
        modifier = Modifier.padding(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The speaker block and its spacing appear only when the sentence's pattern has an actor.
        actor?.let {
            ModernActorSection(it)
            Spacer(modifier = Modifier.height(20.dp))
        }
        // Tapping the sentence calls onSentenceButtomClick, which in this screen opens the
        // word-details sheet for this sentence.
        Text(
            text = sentence.text,
            modifier = Modifier.clickable(onClick = onSentenceButtomClick),
            color = Color(0xFF3C3C3C),
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge
        )
        // The translation line and its spacing appear only when a translation exists.
        sentence.translation?.let { translation ->
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = translation,
                color = Color(0xFF777777),
                style = MaterialTheme.typography.bodyLarge
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Both buttons fill the card width, 12dp apart. The audio button uses the screen's
            // shared player.
            ModernAudioButton(
                audioUrl = sentence.audio,
                player = player,
                modifier = Modifier.fillMaxWidth()
            )
            // Completion and pattern id pass through, so recording works per sentence and stops
            // once the sentence is completed.
            ModernRecordingButton(
                sentenceText = sentence.text,
                viewModel = viewModel,
                isCompleted = isCompleted,
                patternId = patternId,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * Inside of the comparison result card: the score and, when the server gives them, the
 * explanation and the words that were missed or said wrongly.
 */
@Composable
fun ModernRecordingButtonCardContent(result: SpeechCompare, isSimilar: Boolean) {
    // isSimilar picks green or red for both the score and the wrong-word list.
    val textColor = if (isSimilar) Color(0xFF46A302) else Color(0xFFEA2B2B)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // toInt() drops any fraction of the score, so a score of 79.9 would show as 79%.
        Text(
            text = "دقت تلفظ: ${result.data.similarity_percentage.toInt()}%",
            color = textColor,
            fontWeight = FontWeight.ExtraBold,
            style = MaterialTheme.typography.titleMedium
        )
        // The explanation and its spacing appear only when the text is non-null and non-empty.
        result.data.explanation?.takeIf { it.isNotEmpty() }?.let { explanation ->
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = explanation,
                color = Color(0xFF3C3C3C),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        // Incorrect words come first, then missed words, joined by a bullet. For example,
        // incorrect ["go"] and missed ["home"] show as "go • home"; if both lists are empty, the
        // line is omitted.
        val wrongWords = result.data.incorrect_words + result.data.missed_words
        if (wrongWords.isNotEmpty()) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = wrongWords.joinToString(" • "),
                color = textColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
