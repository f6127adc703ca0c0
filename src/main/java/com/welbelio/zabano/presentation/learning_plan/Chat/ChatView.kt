/*
 * Builds the tutor chat screen on ChatViewModel. Flows for the history, episode name, movie id,
 * send state, playing audio and recorded file are collected, while the input text, recording flag,
 * chosen word and sheet state live in the composition. The history loads when the conversation id
 * is set. The bottom bar switches between the text input with its record button and a preview row
 * for a finished recording, and ConversationListContent fills the reversed list.
 * clickableTextRender turns message words into links, and WordDetailsModal shows a word in a
 * bottom sheet. LocalAudioPlayer plays the recorded file with its own ExoPlayer, whose listener
 * and polling loop update its local state holders.
 */
package com.welbelio.zabano.presentation.learning_plan.Chat

import android.Manifest
import android.net.Uri
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Forward10
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Replay10
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.welbelio.zabano.domain.interfaces.Movie
import com.welbelio.zabano.domain.model.ConversationMessage
import com.welbelio.zabano.domain.model.MessageStatus
import com.welbelio.zabano.presentation.wordDetail.WordDetail
import com.welbelio.zabano.util.DataState
import java.io.File
import kotlinx.coroutines.delay

/**
 * Chat with the tutor in one conversation: the history (newest at the bottom), text or voice
 * input, spoken replies, and a word's details on a tap. Back opens the conversation's movie when
 * it has one, else goes back.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalPermissionsApi::class)
@Composable
fun ChatView(
    id: Int,
    chatViewSelect: (Movie) -> Unit,
    chatViewBack: () -> Unit,
    viewModel: ChatViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // History, movie id, playing flag and current URL stay as State objects because they are
    // passed on as such to ConversationListContent and ChatBackButton.
    val conversationHistory = viewModel.conversationMessageState.collectAsState()
    val episodeName by viewModel.episodeName.collectAsState()
    val movieId = viewModel.movieId.collectAsState()
    val messageState by viewModel.messageState.collectAsState()
    val isAudioPlaying = viewModel.isAudioPlaying.collectAsState()
    val currentAudioUrl = viewModel.currentAudioUrl.collectAsState()
    val recordedAudioFile by viewModel.recordedAudioFile.collectAsState()

    // The input text, recording flag and chosen word are remembered here rather than taken from
    // the view model, and they reset when the screen leaves composition.
    val messageText = remember { mutableStateOf("") }
    val isRecording = remember { mutableStateOf(false) }
    val selectedWord = remember { mutableStateOf("") }
    val showWordModal = remember { mutableStateOf(false) }
    // One sheet state serves both the modal below and the list content.
    val modalBottomSheetState = rememberModalBottomSheetState()
    val coroutineScope = rememberCoroutineScope()
    val permissionState = rememberPermissionState(Manifest.permission.RECORD_AUDIO)

    // The history is requested once for each conversation id, and a new id loads it again.
    LaunchedEffect(id) {
        viewModel.getConversationHistoryInitial(id)
    }

    // Composed only while visible, so show() is what brings the word details in.
    if (modalBottomSheetState.isVisible) {
        WordDetailsModal(selectedWord.value, modalBottomSheetState)
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text((episodeName as? DataState.Success)?.data ?: "") },
                navigationIcon = { ChatBackButton(movieId, chatViewSelect, chatViewBack) }
            )
        },
        bottomBar = {
            Column(modifier = Modifier.fillMaxWidth()) {
                // messageState is a delegated property, so it cannot be smart-cast and the
                // explicit cast is needed; the bar shows only when the Loading state also carries
                // isLoading true.
                if (messageState is DataState.Loading && (messageState as DataState.Loading).isLoading) {
                    LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                }
                // The value is copied to a local val so the null check smart-casts it to File for
                // LocalAudioPlayer.
                val recorded = recordedAudioFile
                if (recorded != null) {
                    // A finished recording waits here to be heard, sent or dropped.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        LocalAudioPlayer(recorded, modifier = Modifier.weight(1f))
                        // Deleting and sending both go through the view model, and the row stays
                        // until its recordedAudioFile turns null.
                        IconButton(onClick = ChatClearRecordedAudio(viewModel)) {
                            Icon(Icons.Default.Delete, contentDescription = "Delete")
                        }
                        IconButton(onClick = ChatSendRecordedAudio(viewModel)) {
                            Icon(Icons.AutoMirrored.Filled.Send, contentDescription = "Send")
                        }
                    }
                } else {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        OutlinedTextField(
                            value = messageText.value,
                            onValueChange = ChatMessageTextChange(messageText),
                            modifier = Modifier.weight(1f),
                            enabled = !isRecording.value
                        )
                        // A non-blank input shows the send button, and otherwise the same place
                        // holds the record button.
                        if (messageText.value.isNotBlank()) {
                            // ChatSendMessage is given the text holder itself, so it can read the
                            // typed text at tap time.
                            IconButton(onClick = ChatSendMessage(viewModel, messageText)) {
                                Icon(Icons.AutoMirrored.Filled.Send, contentDescription = "Send")
                            }
                        } else {
                            IconButton(onClick = {
                                when {
                                    // The order matters: without the permission a tap only asks
                                    // for it, so the user must tap again to record. With it, taps
                                    // alternate between stop and start, and the local flag follows
                                    // each view-model call.
                                    !permissionState.status.isGranted -> permissionState.launchPermissionRequest()
                                    isRecording.value -> {
                                        viewModel.stopRecording()
                                        isRecording.value = false
                                    }
                                    else -> {
                                        viewModel.startRecording(context)
                                        isRecording.value = true
                                    }
                                }
                            }) {
                                ChatRecordIcon(isRecording)()
                            }
                        }
                    }
                }
            }
        }
    ) { innerPadding ->
        // The history is newest-first, so the reversed list puts the newest message at the bottom.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            reverseLayout = true,
            contentPadding = PaddingValues(12.dp)
        ) {
            // ConversationListContent receives the State holders rather than their values,
            // together with the coroutine scope and the shared sheet state.
            ConversationListContent(
                conversationHistory = conversationHistory,
                viewModel = viewModel,
                messageText = messageText,
                isAudioPlaying = isAudioPlaying,
                currenAudioUrl = currentAudioUrl,
                coroutineScope = coroutineScope,
                selectedWord = selectedWord,
                showWordModal = showWordModal,
                modalBottomSheetStateRecording = modalBottomSheetState
            )
        }
    }
}

/**
 * One message. The user's messages sit on the right. A reply can be heard (its audio is made on
 * demand), shows the tutor's Persian feedback and corrections, and offers suggested topics that
 * fill the input. Words of the text open their details.
 */
@Composable
fun ChatBubble(
    message: ConversationMessage,
    onRetry: (() -> Unit)?,
    onWordClick: (String) -> Unit,
    onSpeak: () -> Unit,
    onPlayUrl: (String) -> Unit,
    isPlaying: Boolean,
    onMessageTextChange: (String) -> Unit
) {
    // Only the exact sender string "user" counts as the user's own message, and every other sender
    // is laid out as a reply.
    val isUser = message.sender == "user"
    val meta = message.meta
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = if (isUser) Arrangement.End else Arrangement.Start
    ) {
        Card(
            modifier = Modifier.widthIn(max = 300.dp),
            shape = RoundedCornerShape(18.dp),
            colors = CardDefaults.cardColors(
                containerColor = if (isUser) MaterialTheme.colorScheme.primaryContainer
                else MaterialTheme.colorScheme.surfaceVariant
            )
        ) {
            Column(modifier = Modifier.padding(12.dp)) {
                // An audio message with no URL yet shows only a speaker icon in place of its text,
                // and a message with empty text shows no text line.
                if (meta?.message_type == "audio" && meta.audio_url.isNullOrEmpty()) {
                    Icon(Icons.AutoMirrored.Filled.VolumeUp, contentDescription = null)
                } else if (message.text.isNotEmpty()) {
                    clickableTextRender(
                        fullText = message.text,
                        textColor = MaterialTheme.colorScheme.onSurface,
                        onWordClick = onWordClick
                    )
                }
                // Feedback, corrections and topic chips appear only when meta carries them, so a
                // null meta shows none of them.
                meta?.persian_feedback?.takeIf { it.isNotEmpty() }?.let { feedback ->
                    Spacer(modifier = Modifier.height(6.dp))
                    Text(feedback, style = MaterialTheme.typography.bodySmall)
                }
                // Each correction adds a bold "original → corrected" line followed by its
                // explanation.
                meta?.correction?.forEach { correction ->
                    Spacer(modifier = Modifier.height(6.dp))
                    Text(
                        text = "${correction.original} → ${correction.corrected}",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.bodySmall
                    )
                    Text(correction.explanation, style = MaterialTheme.typography.bodySmall)
                }
                meta?.suggested_topics?.takeIf { it.isNotEmpty() }?.let { topics ->
                    Spacer(modifier = Modifier.height(6.dp))
                    // Tapping a chip hands its topic text to onMessageTextChange.
                    topics.forEach { topic ->
                        AssistChip(onClick = { onMessageTextChange(topic) }, label = { Text(topic) })
                    }
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    val audioUrl = meta?.audio_url
                    // The first matching case wins. A pending message shows a clock, and one whose
                    // audio is being made shows a spinner. A stored URL gives play or pause driven
                    // by isPlaying, and a reply without a URL gives the speak button. A user
                    // message with none of these shows nothing here.
                    when {
                        message.status == MessageStatus.PENDING ->
                            Icon(Icons.Default.Schedule, contentDescription = null, modifier = Modifier.size(16.dp))
                        message.status == MessageStatus.AUDIO_GENERATING ->
                            CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
                        !audioUrl.isNullOrEmpty() -> IconButton(onClick = { onPlayUrl(audioUrl) }) {
                            Icon(
                                if (isPlaying) Icons.Default.Pause else Icons.Default.PlayArrow,
                                contentDescription = if (isPlaying) "Pause" else "Play"
                            )
                        }
                        !isUser -> IconButton(onClick = onSpeak) {
                            Icon(Icons.AutoMirrored.Filled.VolumeUp, contentDescription = "Speak")
                        }
                    }
                    // The retry button appears only when the caller passes a callback.
                    if (onRetry != null) {
                        IconButton(onClick = onRetry) {
                            Icon(Icons.Default.Refresh, contentDescription = "Retry", tint = MaterialTheme.colorScheme.error)
                        }
                    }
                }
            }
        }
    }
}

/**
 * A see-through card with a spinner and a message, shown while something loads.
 */
@Composable
fun GlassLoadingCard(message: String) {
    // The white container at 0.6 alpha lets the background show through.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White.copy(alpha = 0.6f))
    ) {
        Row(
            modifier = Modifier.padding(20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
            Spacer(modifier = Modifier.width(16.dp))
            Text(message, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/**
 * Text whose every word can be tapped; the word is handed over without surrounding punctuation.
 */
@Composable
fun clickableTextRender(
    fullText: String,
    textColor: Color,
    modifier: Modifier = Modifier,
    onWordClick: (String) -> Unit
) {
    val text: AnnotatedString = buildAnnotatedString {
        // Splitting on single spaces and adding back one space before every token after the first
        // rebuilds the text unchanged. Double spaces survive this because they give empty tokens.
        fullText.split(" ").forEachIndexed { index, token ->
            if (index > 0) append(" ")
            // Only leading and trailing characters that are not letters, digits, apostrophes or
            // hyphens are stripped; "(don't!)" gives "don't", while the displayed token keeps its
            // brackets.
            val word = token.trim { !it.isLetterOrDigit() && it != '\'' && it != '-' }
            // Empty tokens and tokens made only of punctuation, such as "—", are appended as plain
            // text with no link.
            if (word.isEmpty()) {
                append(token)
            } else {
                // The link is tagged with the cleaned word and styled in the normal text colour,
                // so words look like plain text but react to taps.
                withLink(
                    LinkAnnotation.Clickable(
                        tag = word,
                        styles = TextLinkStyles(style = SpanStyle(color = textColor))
                    ) { onWordClick(word) }
                ) { append(token) }
            }
        }
    }
    Text(text = text, modifier = modifier, color = textColor, style = MaterialTheme.typography.bodyLarge)
}

/**
 * The details of a word or sentence in a bottom sheet; closing it hides the given sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WordDetailsModal(word: String, modalBottomSheetState: SheetState) {
    // A scope of its own is handed to the dismiss action, since hiding a SheetState is a
    // suspending call.
    val coroutineScope = rememberCoroutineScope()
    WordDetail(
        word_id = word,
        onDismiss = WordDetailsModalHideAction(coroutineScope, modalBottomSheetState),
        modalSheetPlayerSpeed = modalBottomSheetState
    )
}

/**
 * Content lambdas of the chat screen, created once.
 */
internal object ChatScreenComposables {
    /**
     * Play or pause icon of the recorded clip: 0 = loading, 1 = playing, 2 = paused.
     */
    val lambda8: @Composable AnimatedContentScope.(Int) -> Unit = { state ->
        when (state) {
            // Any value other than 0 or 1 falls through to the play icon.
            0 -> CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
            1 -> Icon(Icons.Default.Pause, contentDescription = "Pause")
            else -> Icon(Icons.Default.PlayArrow, contentDescription = "Play")
        }
    }
}

/**
 * Player of the recorded clip before it is sent: back 10 s, play or pause, forward 10 s, progress.
 */
@OptIn(UnstableApi::class)
@Composable
private fun LocalAudioPlayer(file: File, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // The player is keyed on the file, so a new recording builds a fresh player, and the effect
    // tied to the old one is disposed.
    val player = remember(file) {
        ExoPlayer.Builder(context).build().apply {
            // The file's URI is set and prepared at creation, so loading starts before any tap.
            setMediaItem(MediaItem.fromUri(Uri.fromFile(file)))
            prepare()
        }
    }
    val isAudioPlaying = remember { mutableStateOf(false) }
    // Loading starts true so the play control shows its loading state until the listener sets it
    // otherwise.
    val isLoading = remember { mutableStateOf(true) }
    val duration = remember { mutableFloatStateOf(0f) }
    val progress = remember { mutableFloatStateOf(0f) }
    val currentPosition = remember { mutableLongStateOf(0L) }

    // The listener is handed every state holder it updates; because the effect is keyed on the
    // player, it is disposed and run again when the file, and with it the player, changes.
    DisposableEffect(player) {
        player.addListener(LocalAudioPlayerListener(isAudioPlaying, player, duration, isLoading, progress, currentPosition))
        LocalAudioPlayerDisposable(player)
    }

    // Position and progress follow the player while it plays.
    LaunchedEffect(player, isAudioPlaying.value) {
        // The effect restarts whenever isAudioPlaying changes, so polling runs only while playing
        // and ends once the flag turns false.
        while (isAudioPlaying.value) {
            setLocalCurrentPosition(currentPosition, player.currentPosition)
            // Progress is position over duration, so 1500 ms into a 6000 ms clip gives 0.25; the
            // update is skipped while the duration is still 0, which avoids a division by zero.
            if (duration.floatValue > 0f) setLocalProgress(progress, player.currentPosition / duration.floatValue)
            // Polling every 200 ms updates the position and bar about five times a second.
            delay(200)
        }
    }

    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = LocalSeekBack(player, currentPosition)) {
            Icon(Icons.Default.Replay10, contentDescription = "Back")
        }
        IconButton(onClick = LocalPlayPause(player, isAudioPlaying)) {
            LocalPlayPauseIconContent(isLoading, isAudioPlaying)()
        }
        IconButton(onClick = LocalSeekForward(player, currentPosition)) {
            Icon(Icons.Default.Forward10, contentDescription = "Forward")
        }
        Box(modifier = Modifier.weight(1f)) {
            // The lambda form lets the indicator read progress when it draws rather than during
            // composition.
            LinearProgressIndicator(progress = { progress.floatValue }, modifier = Modifier.fillMaxWidth())
        }
    }
}
