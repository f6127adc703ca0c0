/*
 * Draws the placement test in Compose from the state that PlacementViewModel publishes.
 * PlacementTestScreen collects uiState, draws a progress bar from the progress counters and hands
 * the list body to PlacementTestListContent. QuestionScreen holds the microphone permission and an
 * AudioRecorder kept in Compose state, and whether a recorder exists decides the record button's
 * colour, icon and label. ResultsScreen turns the results into a headline level, a radar of the
 * skill scores and per-skill rows, and placementScreenLambda1 is the row with a spinner and a
 * label.
 */
package com.welbelio.zabano.presentation.placement

import android.Manifest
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.welbelio.zabano.data.remote.dto.responses.PlacementResults
import com.welbelio.zabano.services.AudioRecorder
import java.io.File

/**
 * The placement test: one spoken question at a time, then the level and the scores per skill.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlacementTestScreen(viewModel: PlacementViewModel = hiltViewModel()) {
    // The State object itself is passed on to PlacementTestListContent, and reads of state.value
    // here recompose this screen whenever the flow emits.
    val state = viewModel.uiState.collectAsState()

    Scaffold(
        topBar = {
            TopAppBar(title = { Text("تعیین سطح") })
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // With no progress from the server the bar is absent, and the max_questions > 0 check
            // keeps the division from producing NaN or infinity.
            state.value.progress?.let { progress ->
                if (progress.max_questions > 0) {
                    // The fraction is answered over max, e.g. 3 answered of 12 gives 0.25; toFloat
                    // on the numerator forces float division, since integer division would give 0.
                    LinearProgressIndicator(
                        progress = { progress.answered_questions.toFloat() / progress.max_questions },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                content = PlacementTestListContent(state, viewModel)
            )
        }
    }
}

/**
 * One question: its skill, the prompt (which can be heard), and a record button; stopping the
 * recording sends it as the answer.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun QuestionScreen(
    skill: String,
    prompt: String,
    onSubmitReply: (File) -> Unit,
    isLoading: Boolean,
    isTtsPlaying: Boolean,
    onTtsToggle: () -> Unit
) {
    // Read here because the recorder is created inside the click lambda, where composition locals
    // cannot be read.
    val context = LocalContext.current
    val permissionState = rememberPermissionState(Manifest.permission.RECORD_AUDIO)
    // A non-null recorder means a recording is in progress; because this is Compose state,
    // assigning it redraws the button.
    var recorder by remember { mutableStateOf<AudioRecorder?>(null) }

    // A recording still running when the question leaves the screen is stopped.
    DisposableEffect(Unit) {
        // recorder is read at dispose time, so it stops whichever recorder is current then, if
        // any.
        onDispose { recorder?.stopRecording() }
    }

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Column(
            modifier = Modifier.padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = skill,
                style = MaterialTheme.typography.labelLarge,
                color = MaterialTheme.colorScheme.primary
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = prompt,
                style = MaterialTheme.typography.titleMedium,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Playback is owned by the caller; this button only reports the tap and shows
            // isTtsPlaying.
            OutlinedButton(onClick = onTtsToggle) {
                Icon(
                    imageVector = if (isTtsPlaying) Icons.Default.Stop else Icons.AutoMirrored.Filled.VolumeUp,
                    contentDescription = null
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(if (isTtsPlaying) "توقف" else "پخش سوال")
            }
            Spacer(modifier = Modifier.height(16.dp))
            // Derived on each recomposition from recorder, so it flips as soon as the click
            // handler assigns or clears the recorder.
            val isRecording = recorder != null
            // enabled follows isLoading, so while an answer is being checked a tap can neither
            // start nor stop a recording.
            Button(
                onClick = {
                    val current = recorder
                    when {
                        // Permission comes first: without it a tap only opens the system request,
                        // and the user taps again to start recording.
                        !permissionState.status.isGranted -> permissionState.launchPermissionRequest()
                        // recorder is cleared before stopRecording so the button returns to its
                        // idle look, while the captured current still holds the instance to stop.
                        current != null -> {
                            recorder = null
                            current.stopRecording()
                        }
                        else -> recorder = AudioRecorder(context).also { newRecorder ->
                            newRecorder.startRecording { file -> onSubmitReply(file) }
                        }
                    }
                },
                enabled = !isLoading,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (isRecording) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary
                )
            ) {
                Icon(if (isRecording) Icons.Default.Stop else Icons.Default.Mic, contentDescription = null)
                Spacer(modifier = Modifier.width(8.dp))
                Text(if (isRecording) "پایان و ارسال پاسخ" else "ضبط پاسخ")
            }
        }
    }
}

/**
 * The outcome: level, average score, the skills on a radar (0–100), the breakdown per skill and
 * the written feedback. The caller has checked that results exist.
 */
@Composable
fun ResultsScreen(results: PlacementResults?) {
    // A null result draws nothing.
    if (results == null) return
    // The four skills keep a fixed order: pronunciation, vocabulary, grammar, fluency. Any null
    // score is dropped rather than drawn as zero, so the radar can have fewer axes.
    val metrics = results.metrics
    // Grammar may come as a number or as a nested object; only a number is drawn.
    val scores = listOf(
        "تلفظ" to metrics.pronunciation,
        "واژگان" to metrics.vocab,
        "گرامر" to (metrics.grammar as? Number)?.toDouble(),
        "روانی" to metrics.fluency
    ).mapNotNull { (label, value) -> value?.let { label to it.toFloat() } }

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(
            text = results.cefr_level,
            style = MaterialTheme.typography.displaySmall,
            fontWeight = FontWeight.ExtraBold,
            color = MaterialTheme.colorScheme.primary
        )
        // toInt truncates rather than rounds, e.g. 78.9 shows as 78.
        Text(
            text = "میانگین امتیاز: ${results.average_score.toInt()}",
            style = MaterialTheme.typography.titleMedium
        )
        // The radar is skipped when every score was null, so SimpleRadar never receives empty
        // lists.
        if (scores.isNotEmpty()) {
            // Values and labels are split from the same pairs, so index i in each list refers to
            // the same skill.
            SimpleRadar(values = scores.map { it.second }, labels = scores.map { it.first })
        }
        // Each map entry is destructured into a skill name and its breakdown; a null map draws no
        // rows.
        results.skill_breakdown?.forEach { (skill, breakdown) ->
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(skill, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
                // Shows the truncated average followed by the question count in parentheses, e.g.
                // 72.6 with 4 questions shows as 72 (4).
                Text("${breakdown.average_score.toInt()} (${breakdown.questions})", style = MaterialTheme.typography.bodyMedium)
            }
        }
        Card(
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)
        ) {
            Text(
                text = results.ai_feedback,
                modifier = Modifier.padding(16.dp),
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Inside of the card shown while an answer is being checked.
 */
@Composable
fun placementScreenLambda1() {
    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
        Spacer(modifier = Modifier.width(12.dp))
        Text("در حال بررسی پاسخ...", style = MaterialTheme.typography.bodyMedium)
    }
}
