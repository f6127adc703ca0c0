/*
 * Shows one category lesson and plays movie clips of its words. fetchData loads the lesson by
 * lesson_id, and applicationState then decides between a spinner, a retry button and the lesson
 * content. In the content, a tap on a word sends it to dictionaryViewModel as a search. Once that
 * search is Ready, its clips fill a second pager, and the clip on that pager's current page is
 * prepared in the player held by viewModel.state. The player is created and released with the view
 * model, and its errors go to viewModel.onPlayerError. The title composables at the end share one
 * heading style.
 */
package com.welbelio.zabano.presentation.word_learning.category_lesson

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.welbelio.zabano.R
import com.welbelio.zabano.presentation.common.RefreshBtn
import com.welbelio.zabano.presentation.common.snackbar.AdenaSnackBarHost
import com.welbelio.zabano.presentation.common.snackbar.AdenaSnackBarHostState
import com.welbelio.zabano.presentation.dictionary.DictionaryEvent
import com.welbelio.zabano.presentation.dictionary.DictionaryUiEvent
import com.welbelio.zabano.presentation.dictionary.DictionaryViewModel

/**
 * One lesson of a word category, its words from CategoryLessonViewModel: one pager page per word,
 * the current word's card under it, and on the last word the button that completes the lesson. A
 * tap on a word searches its clips in the movies through DictionaryViewModel; the clips play in the
 * lesson's player, one pager page per clip, and each can be added to the flashcards.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CategoryLesson(
    lesson_id: String,
    onNavigateUp: () -> Unit,
    viewModel: CategoryLessonViewModel = hiltViewModel(),
    dictionaryViewModel: DictionaryViewModel = hiltViewModel()
) {
    // The context builds the player, is checked at disposal for a configuration change, and is
    // passed to each clip's item.
    val context = LocalContext.current
    val cs = rememberCoroutineScope()
    // applicationState is delegated with by, so each read recomposes on change.
    val state by viewModel.applicationState.collectAsState()
    // videoState is kept as a State object, not delegated, so lambdas and child composables that
    // hold it read videoState.value at the moment they run and get the latest player.
    val videoState = viewModel.state.collectAsState()
    val dictionaryState by dictionaryViewModel.state.collectAsState()
    val snackBarHostState = remember { AdenaSnackBarHostState() }
    // The empty string means no word is selected: the practice sheet is shown only for a non-empty
    // value, and dismissing the sheet resets it to empty.
    val selectedWord = remember { mutableStateOf("") }
    // The sheet state is remembered outside the uiState branch, so switching between loading and
    // ready does not recreate it; WordsPlayerListContent receives the same instance.
    val modalBottomSheetStateRecording = rememberModalBottomSheetState()

    // Keyed on lesson_id, so a new id fetches again. The Failed branch retries by repeating this
    // same call.
    LaunchedEffect(lesson_id) {
        viewModel.fetchData(lesson_id)
    }

    // Keyed on viewModel, so the player is created once per view model instance. If the context is
    // not an Activity, the safe cast gives null and releasePlayer receives false.
    DisposableEffect(viewModel) {
        viewModel.createPlayer(context)
        onDispose {
            viewModel.releasePlayer((context as? Activity)?.isChangingConfigurations == true)
        }
    }

    val player = videoState.value.player
    // Keyed on the player instance. When the player changes, the old listener is removed from the
    // old player before one is added to the new one; a null player registers nothing.
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                viewModel.onPlayerError()
            }
        }
        player?.addListener(listener)
        onDispose { player?.removeListener(listener) }
    }

    // A tapped word becomes the clip search; only a finished search shows its clips.
    val searchClips: (String?) -> Unit = remember(dictionaryViewModel) {
        { text ->
            if (text != null) {
                dictionaryViewModel.onEvent(DictionaryEvent.UpdateSearchQuery(searchQuery = text, pos = null, episode = null))
                dictionaryViewModel.onEvent(DictionaryEvent.SearchClip)
            }
        }
    }
    // While a search is running or has failed, clips stays empty and the clip pager is not
    // composed. For example, the uiEvent changes to Ready with a null clips list, and orEmpty
    // turns that into an empty list as well.
    val clips = if (dictionaryState.uiEvent == DictionaryUiEvent.Ready) dictionaryState.clips.orEmpty() else emptyList()

    Box(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onNavigateUp) {
                    SmallForwardArrowIcon()
                }
                Text(
                    text = state.data?.title ?: "",
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = MaterialTheme.colorScheme.onBackground,
                        fontWeight = FontWeight.Bold
                    )
                )
            }

            // Initial and Loading look the same: a centred spinner.
            when (state.uiState) {
                CategoryLessonUiState.Initial, CategoryLessonUiState.Loading -> Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }

                CategoryLessonUiState.Failed -> RefreshBtn(onClick = { viewModel.fetchData(lesson_id) })

                // If uiState is Ready but data is null, let yields nothing and the area under the
                // title stays empty.
                CategoryLessonUiState.Ready -> state.data?.let { lesson ->
                    val wordsPagerState = rememberPagerState { lesson.words.size }
                    // The page count is read from clips, which is empty until a search is ready.
                    val clipsPagerState = rememberPagerState { clips.size }

                    // The clip on the current page is the one loaded into the player.
                    LaunchedEffect(clips, clipsPagerState) {
                        // The page < clips.size guard covers a shrinking list. If clips drops from
                        // 5 to 2 while the pager still reports page 4, that page is skipped
                        // instead of indexing past the end.
                        snapshotFlow(VideoPagerCurrentPage(clipsPagerState)).collect { page ->
                            if (page < clips.size) videoState.value.preparePlayerListClip(clips, page)
                        }
                    }

                    WatchInMoviesHintCard()
                    HorizontalPager(
                        state = wordsPagerState,
                        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)
                    ) { page ->
                        val word = lesson.words[page]
                        Text(
                            text = word.text,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(onClick = WordTextClickAction(searchClips, word)),
                            style = MaterialTheme.typography.headlineMedium.copy(
                                color = MaterialTheme.colorScheme.onBackground,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center
                            )
                        )
                    }

                    // This list and the clip pager both take weight 1f, so they split the height
                    // left below the title, hint card and word pager. When clips is empty, this
                    // list takes all of it.
                    LazyColumn(
                        modifier = Modifier.weight(1f),
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // The call's result is invoked with this LazyListScope as its argument, so
                        // the items it adds become part of this same list, ahead of the completion
                        // button.
                        WordsPlayerListContent(
                            lesson, wordsPagerState, viewModel, cs, selectedWord, modalBottomSheetStateRecording
                        )(this)
                        // The button appears only on the last word page. With one word, lastIndex
                        // is 0 and the button shows at once. With no words, lastIndex is −1 and
                        // the button never shows.
                        if (wordsPagerState.currentPage == lesson.words.lastIndex) {
                            item {
                                Button(
                                    onClick = { viewModel.completeLessonById(lesson_id) },
                                    enabled = !state.isComplete,
                                    modifier = Modifier.fillMaxWidth()
                                ) {
                                    Text(text = if (state.isComplete) "درس تمام شد" else "پایان درس")
                                }
                            }
                        }
                    }

                    // The clip pager exists only when clips has content.
                    if (clips.isNotEmpty()) {
                        HorizontalPager(
                            state = clipsPagerState,
                            modifier = Modifier.weight(1f)
                        ) { page ->
                            val clip = clips[page]
                            // Each clip page gets its own lazy list: the clip's movie card first,
                            // then the item built by MovieCardItemLambda.
                            LazyColumn(
                                contentPadding = PaddingValues(16.dp),
                                verticalArrangement = Arrangement.spacedBy(12.dp)
                            ) {
                                // MovieCardItemLazyItem gets the videoState holder instead of its
                                // value, so it reads the current player whenever it recomposes.
                                item { MovieCardItemLazyItem(clip, viewModel, videoState)(this) }
                                item {
                                    // MovieCardItemLambda gets the pager state, the screen's
                                    // coroutine scope, the snackbar host and the context, and its
                                    // result is invoked with this item's scope.
                                    MovieCardItemLambda(clip, clipsPagerState, cs, snackBarHostState, context, viewModel)(this)
                                }
                            }
                        }
                    }
                }
            }
        }

        // The practice sheet shows the chosen word and its pronunciation.
        if (selectedWord.value.isNotEmpty()) {
            ModalBottomSheet(
                onDismissRequest = { selectedWord.value = "" },
                sheetState = modalBottomSheetStateRecording
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(24.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = selectedWord.value,
                        style = MaterialTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Bold)
                    )
                    // selectedWord is read when the click happens, so the request uses the word
                    // currently on the sheet.
                    IconButton(onClick = { viewModel.getPronunciation(selectedWord.value) }) {
                        Icon(painter = painterResource(id = R.drawable.sound_icon), contentDescription = "pronounce")
                    }
                }
            }
        }

        // The host is the Box's last child, so it is drawn on top of the column and anchored to
        // the bottom centre.
        AdenaSnackBarHost(
            hostState = snackBarHostState,
            modifier = Modifier.align(Alignment.BottomCenter)
        )
    }
}

/**
 * This is the icon of the top bar's up-navigation button.
 */
@Composable
private fun SmallForwardArrowIcon() {
    Icon(
        imageVector = Icons.Filled.ArrowForward,
        contentDescription = "arrow back",
        modifier = Modifier.size(24.dp)
    )
}

@Composable
private fun LargeForwardArrowIcon() {
    Icon(
        imageVector = Icons.Filled.ArrowForward,
        contentDescription = "arrow back",
        modifier = Modifier.size(28.dp),
        tint = MaterialTheme.colorScheme.primary
    )
}

/**
 * This card sits at the top of the ready content, above the word pager.
 */
@Composable
private fun WatchInMoviesHintCard() {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        shape = RoundedCornerShape(12.dp)
    ){
        Text(
            text = "یه لمس کافیه تا کلمه رو تو فیلم ها ببینی!",
            modifier = Modifier.padding(20.dp),
            style = MaterialTheme.typography.titleMedium.copy(
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * The ColumnScope receiver means this can only be called inside a Column, though the body uses
 * nothing from the scope; the four title composables differ only in their text.
 */
@Composable
fun ColumnScope.PersianDefinitionTitle() {
    Text(
        text = "توضیح فارسی :",
        style = MaterialTheme.typography.bodyLarge.copy(
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Bold,
            fontSize = 24.sp
        )
    )
}

/**
 * Same bold 24 sp heading style as the definition title, on the surface's content colour.
 */
@Composable
fun ColumnScope.PersianExampleTitle() {
    Text(
        text = "مثال فارسی :",
        style = MaterialTheme.typography.bodyLarge.copy(
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Bold,
            fontSize = 24.sp
        )
    )
}

/**
 * The English counterpart of the Persian definition heading, in the same style.
 */
@Composable
fun ColumnScope.EnglishDefinitionTitle() {
    Text(
        text = "English definition :",
        style = MaterialTheme.typography.bodyLarge.copy(
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Bold,
            fontSize = 24.sp
        )
    )
}

/**
 * The English counterpart of the Persian example heading, in the same style.
 */
@Composable
fun ColumnScope.EnglishExampleTitle() {
    Text(
        text = "English Example :",
        style = MaterialTheme.typography.bodyLarge.copy(
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Bold,
            fontSize = 24.sp
        )
    )
}
