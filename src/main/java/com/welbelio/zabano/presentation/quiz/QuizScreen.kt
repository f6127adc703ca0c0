/*
 * Hosts a quiz run by QuizViewModel, whose QuizState drives everything on screen. One keyed effect
 * creates the player and fetches the quiz. A second effect loads the current question's flashcard
 * file into that player whenever the quiz or the question index changes. The body is a single list
 * item chosen by quizUIState: a progress bar, the question, the result with a back button, a
 * catalog prompt or a retry button. QuizQuestion stacks the counter, the video surface, the
 * question text and the options laid out right to left.
 */
package com.welbelio.zabano.presentation.quiz

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.common.MediaItem
import androidx.media3.ui.PlayerView
import com.welbelio.zabano.R
import com.welbelio.zabano.presentation.Player.QuizUIState
import com.welbelio.zabano.presentation.Player.QuizViewModel
import com.welbelio.zabano.presentation.Player.components.QuizResult
import com.welbelio.zabano.presentation.Player.components.QuizSectionRtl
import com.welbelio.zabano.presentation.Player.state.QuizState
import com.welbelio.zabano.presentation.common.RefreshBtn
import com.welbelio.zabano.presentation.navgraph.Route
import com.welbelio.zabano.presentation.onboarding.ReviewCard

/**
 * The quiz of an episode or of a lesson, outside the player: each question plays its flashcard's
 * clip in the quiz's own player and offers the options; the result lists every answer. With too
 * few flashcards for a quiz it offers the catalog to collect more.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QuizScreen(
    episodeId: String?,
    lessonId: String?,
    onBack: () -> Unit,
    menuNavigation: (String) -> Unit,
    viewModel: QuizViewModel = hiltViewModel(),
) {
    // Read during composition because createPlayer is called inside the effect, which is not a
    // composable context.
    val context = LocalContext.current
    val quizState = viewModel.quizState.collectAsState()

    // Keyed on both ids, so opening another episode or lesson runs both calls again, with
    // createPlayer first.
    LaunchedEffect(episodeId, lessonId) {
        viewModel.createPlayer(context)
        viewModel.fetchQuiz(episodeId, lessonId, null)
    }
    // Each question plays the clip of its flashcard.
    LaunchedEffect(quizState.value.quiz, quizState.value.indexQuestion) {
        // With no flashcard or no file nothing is queued, and any previous clip stays loaded.
        val file = quizState.value.getQuestionFlashCard()?.file ?: return@LaunchedEffect
        // With no player yet the clip is skipped, and it is not tried again until the quiz or the
        // index changes.
        quizState.value.player?.apply {
            setMediaItem(MediaItem.fromUri(file))
            prepare()
            play()
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = quizState.value.quiz?.title ?: "") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "back")
                    }
                }
            )
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The whole state sits in one item, so only one branch is on screen at a time.
            item {
                // Initial and Loading share the progress bar, and each other state maps to its own
                // view.
                when (quizState.value.quizUIState) {
                    QuizUIState.Initial, QuizUIState.Loading -> LinearProgressIndicator(
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.primary
                    )

                    QuizUIState.Ready -> QuizQuestion(quizState, viewModel)

                    // The trailing lambda is content that QuizResult draws: a back button using
                    // the same onBack as the top bar.
                    QuizUIState.Result -> QuizResult(quizState) {
                        Button(onClick = onBack, modifier = Modifier.fillMaxWidth().padding(8.dp)) {
                            Text(text = "بازگشت")
                        }
                    }

                    // Sends the user to the catalog route through menuNavigation rather than
                    // fetching again.
                    QuizUIState.NotEnough -> RefreshBtn(
                        message = stringResource(R.string.at_least_5_flashcard_required),
                        onClick = { menuNavigation(Route.Catalog.route) }
                    )

                    // Retries with the same ids and the same null third argument as the first
                    // fetch.
                    QuizUIState.Failed -> RefreshBtn(
                        onClick = { viewModel.fetchQuiz(episodeId, lessonId, null) }
                    )
                }
            }
        }
    }
}

/**
 * The current question: progress, the flashcard clip, the question text and its options.
 */
@Composable
private fun QuizQuestion(
    quizState: State<QuizState>,
    viewModel: QuizViewModel,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // indexQuestion is zero-based, so the counter adds one, e.g. index 0 of 8 questions shows
        // as 1 of 8.
        quizState.value.quiz?.questions?.size?.let { size ->
            ReviewCard(total = size, current = quizState.value.indexQuestion + 1)
        }
        // The PlayerView is bound to the player once, in the factory; the same player serves every
        // question, and only its media item is swapped.
        quizState.value.player?.let { player ->
            AndroidView(
                factory = { PlayerView(it).apply { this.player = player } },
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .background(Color.Black)
            )
        }
        quizState.value.getQuestionText()?.let {
            Text(text = it, style = MaterialTheme.typography.bodyLarge.copy(color = Color(0xFFD09E00)))
        }
        // Only the options are forced right to left; the counter, video and question text keep the
        // surrounding direction.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            QuizSectionRtl(quizState = quizState, viewModel = viewModel)
        }
    }
}
