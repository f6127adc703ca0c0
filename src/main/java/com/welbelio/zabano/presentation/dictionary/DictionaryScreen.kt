package com.welbelio.zabano.presentation.dictionary

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.ui.PlayerView
import com.welbelio.zabano.R
import com.welbelio.zabano.domain.model.Clip
import kotlinx.coroutines.launch

/**
 * Clip search: a word (with an optional part of speech and episode) finds the movie sentences that
 * use it. A clip plays in the player on top, can be saved as a flashcard, pronounced, or opened
 * with its sentence grammar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DictionaryScreen(
    onBack: () -> Unit,
    viewModel: DictionaryViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsState()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    DisposableEffect(viewModel) {
        onDispose { viewModel.player.pause() }
    }

    // The grammar sheet is open while a grammar request is loading or answered.
    if (state.grammarUiEvent != DictionaryUiEvent.Initial) {
        ModalBottomSheet(
            onDismissRequest = { viewModel.resetGrammar() },
            containerColor = MaterialTheme.colorScheme.background
        ) {
            when (state.grammarUiEvent) {
                DictionaryUiEvent.Loading -> CircularProgressIndicator(modifier = Modifier.padding(16.dp).align(Alignment.CenterHorizontally))
                DictionaryUiEvent.NotFound -> Text(text = "Nothing found", modifier = Modifier.padding(16.dp))
                else -> state.grammar?.let { GrammarDetail(grammarResponse = it) }
            }
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = "Dictionary") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "back")
                    }
                },
                actions = {
                    IconButton(onClick = { viewModel.onEvent(DictionaryEvent.RefreshSearch) }) {
                        Icon(Icons.Filled.Refresh, contentDescription = "clear")
                    }
                }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            AndroidView(
                factory = { PlayerView(it).apply { player = viewModel.player } },
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .background(Color.Black)
            )
            OutlinedTextField(
                value = viewModel.searchQuery ?: "",
                onValueChange = {
                    viewModel.onEvent(DictionaryEvent.UpdateSearchQuery(it, viewModel.posQuery, viewModel.episodeQuery))
                },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                label = { Text(text = "Word") },
                trailingIcon = {
                    IconButton(onClick = { viewModel.onEvent(DictionaryEvent.SearchClip) }) {
                        Icon(Icons.Filled.Search, contentDescription = "search")
                    }
                }
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(
                    value = viewModel.posQuery ?: "",
                    onValueChange = {
                        viewModel.onEvent(DictionaryEvent.UpdateSearchQuery(viewModel.searchQuery, it.ifEmpty { null }, viewModel.episodeQuery))
                    },
                    modifier = Modifier.weight(1f),
                    singleLine = true,
                    label = { Text(text = "Part of speech") }
                )
                OutlinedTextField(
                    value = viewModel.episodeQuery ?: "",
                    onValueChange = {
                        viewModel.onEvent(DictionaryEvent.UpdateSearchQuery(viewModel.searchQuery, viewModel.posQuery, it.ifEmpty { null }))
                    },
                    modifier = Modifier.weight(1f),
                    singleLine = true,
                    label = { Text(text = "Episode") }
                )
            }
            when (state.uiEvent) {
                DictionaryUiEvent.Loading -> CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
                DictionaryUiEvent.NotFound -> Text(text = "Nothing found", color = MaterialTheme.colorScheme.onBackground)
                else -> LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(state.clips ?: emptyList(), key = { it.id }) { clip ->
                        ClipItem(
                            clip = clip,
                            onPlay = { viewModel.playVideo(clip.file) },
                            onPronounce = { scope.launch { viewModel.getPronunciation(clip.sentence) } },
                            onGrammar = { scope.launch { viewModel.getSentenceGrammar(clip.sentence) } },
                            onAddFlashCard = {
                                scope.launch {
                                    val added = viewModel.addFlashCards(clip)
                                    Toast.makeText(
                                        context,
                                        if (added) "فلش کارت اضافه شد" else "ذخیره فلش کارت انجام نشد",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * One found clip: its movie, sentence and translation, with play, pronounce, grammar and
 * save-as-flashcard actions.
 */
@Composable
private fun ClipItem(
    clip: Clip,
    onPlay: () -> Unit,
    onPronounce: () -> Unit,
    onGrammar: () -> Unit,
    onAddFlashCard: () -> Unit,
) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(text = clip.movie_name, style = MaterialTheme.typography.labelMedium)
            Text(text = clip.sentence, style = MaterialTheme.typography.bodyLarge)
            Text(text = clip.translate, style = MaterialTheme.typography.bodyMedium)
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onPlay) { Icon(Icons.Filled.PlayArrow, contentDescription = "play") }
                IconButton(onClick = onPronounce) {
                    Icon(painter = painterResource(id = R.drawable.sound_icon), contentDescription = "pronunciation")
                }
                IconButton(onClick = onAddFlashCard) { Icon(Icons.Filled.Add, contentDescription = "add flashcard") }
                TextButton(onClick = onGrammar) { Text(text = "گرامر") }
            }
        }
    }
}
