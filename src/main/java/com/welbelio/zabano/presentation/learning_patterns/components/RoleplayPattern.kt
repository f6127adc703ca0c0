/*
 * Runs a roleplay dialogue on RoleplayViewModel's state. The screen shows, in order of precedence,
 * the congratulation screen, the character picker, or the dialogue list with bottom controls; an
 * error dialog and the microphone permission dialog sit over the dialogue. Progress is shared
 * through RoleplayUiState: the current dialogue index, the selected actor, completed user
 * sentences, and the recording and comparison flags. The bottom controls and the record buttons
 * read that state and send their actions back to the view model.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import android.Manifest
import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.welbelio.zabano.data.remote.dto.responses.SpeechCompare
import com.welbelio.zabano.domain.model.Actor
import com.welbelio.zabano.domain.model.LearningPattern
import com.welbelio.zabano.presentation.learning_patterns.RoleplayUiState
import com.welbelio.zabano.presentation.learning_patterns.RoleplayViewModel

/**
 * Roleplay: the user picks a character, the other lines play one after another, and on each of
 * the user's own lines the sequence waits until the user has spoken it well enough.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun RoleplayPattern(
    patterns: List<LearningPattern>,
    onNavigateToActivities: () -> Unit = {},
    viewModel: RoleplayViewModel = hiltViewModel()
) {
    // Delegation reads the latest state on each access, so every check below sees the same current
    // snapshot.
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // Microphone permission state is remembered, so its status updates after the user answers the
    // system prompt.
    val permissionState = rememberPermissionState(Manifest.permission.RECORD_AUDIO)
    // The list state is hoisted so the effect below can scroll the same list the LazyColumn draws.
    val listState = rememberLazyListState()

    // The view model reloads when the patterns list changes by equality.
    LaunchedEffect(patterns) {
        viewModel.loadPatterns(patterns)
    }

    // Keeps the line being played or waited on in view.
    LaunchedEffect(uiState.currentDialogueIndex, uiState.showCharacterSelection) {
        // The scroll is skipped while the picker is up, because the list is not composed then, and
        // when the index has run past the list. With five lines, index 5 scrolls nowhere.
        if (!uiState.showCharacterSelection && uiState.currentDialogueIndex < uiState.allPatterns.size) {
            scrollToCurrentDialogue(listState, uiState)
        }
    }

    // Congratulation wins over every other branch, including a pending error and the picker.
    if (uiState.showCongratulation) {
        CongratulationScreen(onDismiss = {
            viewModel.navigateBackToActivities()
            onNavigateToActivities()
        })
        return
    }

    // The error dialog overlays whatever branch renders next; it does not stop the screen below
    // from composing.
    uiState.error?.let { error ->
        ModernErrorDialog(error, DismissErrorAction(viewModel))
    }

    // On a pick, the character is handed to the view model and then the sequence is started, in
    // that order within one click.
    if (uiState.showCharacterSelection) {
        CharacterSelection(
            actors = uiState.availableActors,
            onCharacterSelected = { actor ->
                viewModel.selectCharacter(actor)
                viewModel.startRoleplaySequence()
            }
        )
        return
    }

    // The cast assumes the screen is hosted directly in an Activity, as in RepeatAndComparePattern.
    if (!permissionState.status.isGranted) {
        // The dialog is composed on every pass while permission is missing, but the dialogue and
        // controls below still render.
        ModernPermissionDialog(permissionState, context = context as Activity)
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // Weight makes the list take the height left over, which keeps the controls pinned at the
        // bottom.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            state = listState,
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Every line is listed from the start; lines not yet reached are faded by ChatBubble
            // rather than hidden. Pattern ids serve as keys, so they must be unique.
            val dialogues = uiState.allPatterns
            items(
                count = dialogues.size,
                key = ChatItemKey({ _, pattern -> pattern.id }, dialogues),
                contentType = ChatItemContentType(dialogues)
            ) { index ->
                ChatItemContent(dialogues, uiState, viewModel)(this, index)
            }
        }
        // The controls sit outside the LazyColumn, so they never scroll away.
        RoleplayBottomControls(uiState, viewModel)
    }
}

/**
 * The character picker shown before the dialogue starts.
 */
@Composable
private fun CharacterSelection(actors: List<Actor>, onCharacterSelected: (Actor) -> Unit) {
    // The picker fills the screen and centres its heading and cards both ways.
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = "نقش خودت را انتخاب کن",
            style = MaterialTheme.typography.headlineSmall,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(24.dp))
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Actor names serve as item keys, so the actors offered must have distinct names.
            items(
                count = actors.size,
                key = RoleplayCharacterItemKey({ _, actor -> actor.name }, actors),
                contentType = RoleplayCharacterItemType(actors)
            ) { index ->
                RoleplayCharacterItem(actors, onCharacterSelected)(this, index)
            }
        }
    }
}

/**
 * One selectable character: picture and name.
 */
@Composable
fun CharacterSelectionCard(actor: Actor, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The caller's modifier comes first and the click is appended, so the whole card is the tap
    // target.
    Card(
        modifier = modifier.clickable(onClick = onClick),
        shape = RoundedCornerShape(24.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The picture doubles as the name's accessible label and is cropped to a 120 dp
            // circle.
            AsyncImage(
                model = actor.image,
                contentDescription = actor.name,
                modifier = Modifier
                    .size(120.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.height(16.dp))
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
 * One line of the dialogue. The user's lines sit on the right; lines not reached yet are faded,
 * and the current one is outlined.
 */
@Composable
fun ChatBubble(
    dialogue: LearningPattern,
    isCurrentDialogue: Boolean,
    isSpeaker: Boolean,
    isPlayed: Boolean,
    isPlayingAudio: Boolean,
    currentSpeechResult: SpeechCompare?,
    isLoadingComparison: Boolean
) {
    // The bubble's actor is found by matching the line's actor against each actor's name; with no
    // match there is no avatar, and the label falls back to the raw actor value, or an empty
    // string.
    val actor = dialogue.getActorsSafe().find { it.name == dialogue.content.actor }
    // Lines that were played or are current show at full opacity and the rest at 0.5. The user's
    // own lines are pushed to the right edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(if (isPlayed || isCurrentDialogue) 1f else 0.5f),
        horizontalArrangement = if (isSpeaker) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Only other characters get an avatar, and only when a matching actor was found.
        if (!isSpeaker && actor != null) {
            AsyncImage(
                model = actor.image,
                contentDescription = actor.name,
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
        // Width is capped at 280 dp so long lines wrap. The user's lines use a different fill, and
        // the current line gets a border.
        Card(
            modifier = Modifier.widthIn(max = 280.dp),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(
                containerColor = if (isSpeaker) Color(0xFFDDF4FF) else Color.White
            ),
            border = if (isCurrentDialogue) BorderStroke(2.dp, Color(0xFF1CB0F6)) else null
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // fill = false lets a long name shrink without pushing the speaker icon out of
                    // the row.
                    Text(
                        text = actor?.name ?: dialogue.content.actor?.toString() ?: "",
                        color = Color(0xFF999999),
                        fontSize = 12.sp,
                        modifier = Modifier.weight(1f, fill = false)
                    )
                    if (isPlayingAudio) {
                        Spacer(modifier = Modifier.width(6.dp))
                        Icon(
                            Icons.AutoMirrored.Filled.VolumeUp,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = Color(0xFF1CB0F6)
                        )
                    }
                }
                dialogue.content.text?.let { text ->
                    Text(
                        text = text,
                        color = Color(0xFF3C3C3C),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
                dialogue.content.translation?.let { translation ->
                    Text(
                        text = translation,
                        color = Color(0xFF777777),
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                // The spinner runs while this line's comparison is loading; the result under it
                // replaces nothing and is drawn separately.
                if (isLoadingComparison) {
                    Spacer(modifier = Modifier.height(8.dp))
                    CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                }
                currentSpeechResult?.let { result ->
                    val similarity = result.data.similarity_percentage.toInt()
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = "دقت تلفظ: $similarity%",
                        color = if (similarity >= 80) Color(0xFF46A302) else Color(0xFFEA2B2B),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
    }
}

/**
 * Progress, back, play or pause, record (on the user's turn) and next.
 */
@Composable
private fun RoleplayBottomControls(uiState: RoleplayUiState, viewModel: RoleplayViewModel) {
    val context = LocalContext.current
    // An index past the end gives a null pattern, which blocks Next.
    val currentPattern = uiState.allPatterns.getOrNull(uiState.currentDialogueIndex)
    // Mirrors goToNext: the user's own line must be completed before moving past it.
    val canGoNext = uiState.currentDialogueIndex < uiState.allPatterns.size - 1 && currentPattern != null &&
            (currentPattern.content.actor != uiState.selectedActor?.name ||
                    currentPattern.id in uiState.completedUserSentences)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        LinearProgressIndicator(
            progress = RoleplayBottomControlsProgress(uiState),
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(12.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Back is disabled on the first line.
            IconButton(
                onClick = RoleplayGoToPreviousAction(viewModel),
                enabled = uiState.currentDialogueIndex > 0
            ) {
                RoleplayBackIcon(uiState)()
            }
            // One button both starts and pauses the sequence, and its icon is picked from the same
            // state.
            FilledIconButton(
                onClick = RoleplaySequenceToggleAction(uiState, viewModel),
                modifier = Modifier.size(56.dp)
            ) {
                RoleplayPlayPauseIcon(uiState)()
            }
            // The record button exists only while there is a current user line. It stays disabled
            // while a comparison is loading and takes the error colour while recording.
            uiState.currentUserDialogue?.let { userDialogue ->
                FilledIconButton(
                    onClick = RoleplayRecordAction(uiState, viewModel, context, userDialogue),
                    modifier = Modifier.size(56.dp),
                    enabled = !uiState.isLoadingComparison,
                    colors = IconButtonDefaults.filledIconButtonColors(
                        containerColor = if (uiState.isRecording) MaterialTheme.colorScheme.error
                        else MaterialTheme.colorScheme.primary
                    )
                ) {
                    RoleplayRecordIcon(uiState)()
                }
            }
            // Next uses canGoNext for both its enabled flag and its icon, so the two cannot
            // disagree.
            IconButton(
                onClick = RoleplayGoToNextAction(viewModel),
                enabled = canGoNext
            ) {
                RoleplayNextIcon(canGoNext)()
            }
        }
    }
}

/**
 * Record button for one line of the dialogue, with the comparison result under it.
 */
@Composable
fun RoleplayRecordingButton(
    sentenceText: String,
    viewModel: RoleplayViewModel,
    isConversationCompleted: Boolean,
    patternId: Int,
    modifier: Modifier = Modifier
) {
    // This button collects the state itself and does not take it from its caller.
    val context = LocalContext.current
    val uiState by viewModel.uiState.collectAsState()
    // Result, recording and loading are all matched by sentence text, so two lines with identical
    // text share one result and light up together.
    val speechResult = viewModel.getSpeechResultForSentence(sentenceText)
    // With several record buttons on screen, only the one whose text equals
    // currentRecordingSentence shows recording or loading.
    val isCurrentlyRecording = uiState.isRecording && uiState.currentRecordingSentence == sentenceText
    val isLoadingComparison = uiState.isLoadingComparison && uiState.currentRecordingSentence == sentenceText
    // A finished conversation marks every button completed, whatever each sentence's own status
    // is.
    val isCompleted = isConversationCompleted || viewModel.isSentenceCompleted(sentenceText)

    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The button is disabled while this sentence's comparison loads or once the sentence is
        // completed.
        Button(
            onClick = RecordingToggleAction(isCurrentlyRecording, viewModel, context, sentenceText, patternId),
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            enabled = !isLoadingComparison && !isCompleted,
            shape = RoundedCornerShape(18.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = when {
                    isCompleted -> Color(0xFF58CC02)
                    isCurrentlyRecording -> Color(0xFFFF4B4B)
                    else -> Color(0xFFFF9600)
                },
                disabledContainerColor = Color(0xFFE5E5E5)
            )
        ) {
            with(RecordingButtonContent(isLoadingComparison, isCompleted, isCurrentlyRecording)) { invoke() }
        }
        // The result panel animates in as soon as this sentence has a stored result, and out if
        // the result goes away.
        AnimatedVisibility(visible = speechResult != null) {
            with(ModernRecordingButtonAnimation(speechResult)) { invoke() }
        }
    }
}
