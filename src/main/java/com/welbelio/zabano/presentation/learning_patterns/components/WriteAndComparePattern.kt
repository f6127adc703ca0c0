/*
 * Renders a dictation lesson as a vertical path of numbered nodes, one for each pattern that has a
 * sentence. WriteAndCompareViewModel holds node expansion, writing progress for each sentence, the
 * completed set and errors. WriteAndComparePattern builds the node list and draws the connectors
 * and nodes. After the view model reports a completed sentence, it closes that node, opens the
 * next one and scrolls to it. WriteSentenceNode opens an input dialog whose submission goes to the
 * view model, and the verdict comes back through WritingProgress. A completion item ends the list,
 * followed by a continue button once every sentence is done.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.exoplayer.ExoPlayer
import com.welbelio.zabano.R
import com.welbelio.zabano.domain.model.LearningPattern
import com.welbelio.zabano.domain.model.WriteSentence
import com.welbelio.zabano.presentation.learning_patterns.WriteAndCompareViewModel
import com.welbelio.zabano.presentation.learning_patterns.WritingProgress
import kotlinx.coroutines.delay

/**
 * Dictation path: each node plays a sentence and the user writes what they heard. A sentence is
 * keyed by its answers joined with ", ", the key the view model uses for progress and expansion.
 */
@Composable
fun WriteAndComparePattern(
    patterns: List<LearningPattern>,
    onNavigateToActivities: () -> Unit = {},
    viewModel: WriteAndCompareViewModel = hiltViewModel()
) {
    // The three flows are read as delegated values, so every change of ui state, progress map or
    // completed set recomposes the path.
    val uiState by viewModel.uiState.collectAsState()
    val writingProgress by viewModel.writingProgress.collectAsState()
    val completedSentences by viewModel.completedSentences.collectAsState()
    val context = LocalContext.current
    // One player serves every node's audio button and is released with this screen.
    val exoPlayer = remember { ExoPlayer.Builder(context).build() }
    DisposableEffect(exoPlayer) { PlayerDisposable(exoPlayer) }

    // The view model gets the list again whenever a different patterns list is passed.
    LaunchedEffect(patterns) {
        viewModel.loadPatterns(patterns)
    }

    // Patterns without a sentence add no node.
    val allWriteSentences = remember(patterns) {
        // The index kept is the pattern's position in patterns, not the node's position, and
        // skipping a pattern without a sentence makes the two differ: patterns [a, b with no
        // sentence, c] give nodes carrying indices 0 and 2.
        patterns.mapIndexedNotNull { index, pattern ->
            pattern.content.sentence?.let { WriteSentenceItem(it, index, pattern.id) }
        }
    }
    val listState = rememberLazyListState()

    // After a correct answer the node closes and the next one opens, once the result was seen.
    LaunchedEffect(uiState.lastCompletedSentence) {
        uiState.lastCompletedSentence?.let { completedKey ->
            val completedIndex = allWriteSentences.indexOfFirst { it.sentence.answers.joinToString() == completedKey }
            // Nothing moves when the key matches no node or belongs to the last node, but the key
            // is still cleared below.
            if (completedIndex != -1 && completedIndex < allWriteSentences.size - 1) {
                // If lastCompletedSentence changes during this wait, Compose cancels this run and
                // starts a new one for the new value.
                delay(1500)
                viewModel.setNodeExpanded(completedKey, false)
                viewModel.autoExpandNextSentence(allWriteSentences[completedIndex + 1].sentence.answers.joinToString())
                scrollToNextItem(listState, completedIndex)
            }
            // Resetting the value to null changes the effect key, so a later completion, even of
            // the same sentence, triggers the effect again.
            viewModel.clearLastCompletedSentence()
        }
    }

    // The dialog stays as long as uiState.error is non-null, and DismissErrorAction is what its
    // dismissal calls.
    uiState.error?.let { error ->
        ModernErrorDialog(error, DismissErrorAction(viewModel))
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(top = 24.dp, bottom = 100.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each key is built from the node's patternId and an index, so patternId 7 with index 2
        // gives "7_2".
        items(
            count = allWriteSentences.size,
            key = ItemKeyFunction({ index, item -> "${item.patternId}_$index" }, allWriteSentences),
            contentType = NoContentTypeFunction(allWriteSentences)
        ) { index ->
            val item = allWriteSentences[index]
            val sentenceKey = item.sentence.answers.joinToString()
            // Every node after the first is preceded by a connector, which shows as completed once
            // the node above it is in the completed set.
            if (index > 0) {
                ModernPathConnector(
                    isCompleted = allWriteSentences[index - 1].sentence.answers.joinToString() in completedSentences
                )
            }
            // Each node's state is looked up by its answer key; progress stays null until the view
            // model has an entry for that key.
            WriteSentenceNode(
                item = item,
                nodeNumber = index + 1,
                isCompleted = sentenceKey in completedSentences,
                isExpanded = sentenceKey in uiState.expandedNodes,
                progress = writingProgress[sentenceKey],
                player = exoPlayer,
                viewModel = viewModel
            )
        }
        // The completion item is always added, whatever the progress, and its content is invoked
        // with this item scope.
        item(key = "completion") {
            WriteAndComparePatternItem(allWriteSentences, viewModel)(this)
        }
        // all returns true on an empty list, so with no sentence at all the continue button shows
        // right away.
        if (allWriteSentences.all { it.sentence.answers.joinToString() in completedSentences }) {
            item(key = "continue") {
                TextButton(onClick = onNavigateToActivities) {
                    Text("ادامه", fontWeight = FontWeight.Bold)
                }
            }
        }
    }
}

/**
 * One dictation node: a round button that opens the card, and the card with the sentence audio,
 * the write button and the last result.
 */
@Composable
private fun WriteSentenceNode(
    item: WriteSentenceItem,
    nodeNumber: Int,
    isCompleted: Boolean,
    isExpanded: Boolean,
    progress: WritingProgress?,
    player: ExoPlayer,
    viewModel: WriteAndCompareViewModel
) {
    // This is the same key the parent uses, so the view-model calls below address the same
    // entries.
    val sentenceKey = item.sentence.answers.joinToString()
    // Dialog visibility and typed text belong to this node alone and last only as long as the node
    // stays composed.
    val showDialog = remember { mutableStateOf(false) }
    val userInput = remember { mutableStateOf("") }
    // The action is rebuilt only when the view model or the item changes, so the click handler
    // keeps one action per node.
    val onExpandChange = remember(viewModel, item) { NodeExpandedAction(viewModel, item) }

    Column(
        modifier = Modifier.padding(vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(80.dp)
                .background(if (isCompleted) Color(0xFF58CC02) else Color(0xFF1CB0F6), CircleShape)
                .clickable { onExpandChange(!isExpanded) },
            contentAlignment = Alignment.Center
        ) {
            if (isCompleted) {
                Icon(
                    painter = painterResource(id = R.drawable.tick),
                    contentDescription = "تکمیل شده",
                    modifier = Modifier.size(36.dp),
                    tint = Color.White
                )
            } else {
                Text("$nodeNumber", color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.ExtraBold)
            }
        }

        AnimatedVisibility(
            visible = isExpanded,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically()
        ) {
            Card(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .width(340.dp),
                shape = RoundedCornerShape(28.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 12.dp)
            ) {
                Column(modifier = Modifier.padding(24.dp)) {
                    Text(
                        text = "جمله‌ای را که می‌شنوی بنویس",
                        color = Color(0xFF3C3C3C),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    ModernAudioButton(
                        audioUrl = item.sentence.audio,
                        player = player,
                        modifier = Modifier.fillMaxWidth()
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    // startWriting is told the sentence key and pattern before the dialog opens;
                    // once the sentence is completed the button is disabled, so a finished node
                    // cannot be written again.
                    Button(
                        onClick = {
                            viewModel.startWriting(sentenceKey, item.patternId)
                            showDialog.value = true
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(56.dp),
                        enabled = !isCompleted,
                        shape = RoundedCornerShape(18.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFF9600))
                    ) {
                        Icon(Icons.Default.Edit, contentDescription = null)
                        Spacer(modifier = Modifier.width(8.dp))
                        Text("نوشتن", fontWeight = FontWeight.ExtraBold)
                    }
                    // The result appears only after a submission, and a null progress keeps it
                    // hidden.
                    AnimatedVisibility(visible = progress?.hasSubmitted == true) {
                        WriteAndCompareResultVisibility(progress, item.sentence)(this)
                    }
                }
            }
        }
    }

    // Both a tap outside and the cancel button run the same ResetInputAction. Only the confirm
    // button submits, and it stays disabled while the input is blank or only whitespace.
    if (showDialog.value) {
        AlertDialog(
            onDismissRequest = ResetInputAction(showDialog, userInput),
            confirmButton = {
                Button(
                    onClick = WriteAndCompareSubmitAction(viewModel, sentenceKey, item.sentence, userInput, showDialog),
                    enabled = userInput.value.isNotBlank()
                ) {
                    Text("بررسی پاسخ")
                }
            },
            dismissButton = {
                TextButton(onClick = ResetInputAction(showDialog, userInput)) {
                    Text("انصراف")
                }
            },
            text = {
                OutlinedTextField(
                    value = userInput.value,
                    onValueChange = UserInputChangeAction(userInput),
                    modifier = Modifier.fillMaxWidth()
                )
            }
        )
    }
}

/**
 * Result of the last answer: a short verdict and, after a wrong one, the expected sentence.
 */
@Composable
fun SentenceResultContent(isCorrect: Boolean, sentence: WriteSentence) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        Text(
            text = if (isCorrect) "درست نوشتی!" else "دوباره تلاش کن",
            color = if (isCorrect) Color(0xFF46A302) else Color(0xFFEA2B2B),
            fontWeight = FontWeight.ExtraBold,
            style = MaterialTheme.typography.titleMedium
        )
        if (!isCorrect) {
            // Only the first answer is shown as the expected sentence; with an empty answers list
            // nothing follows the verdict.
            sentence.answers.firstOrNull()?.let { answer ->
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = answer,
                    color = Color(0xFF3C3C3C),
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
    }
}

/**
 * Inside of the gold card shown when every sentence is written correctly.
 */
@Composable
fun LessonCompletedContent() {
    // The content holds no state and only lays out the centred trophy and message.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text("🏆", fontSize = 48.sp)
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = "همه جمله‌ها را درست نوشتی",
            color = Color(0xFF3C3C3C),
            fontWeight = FontWeight.ExtraBold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
