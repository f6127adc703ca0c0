package com.welbelio.zabano.presentation.Player.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.media3.common.Player
import com.welbelio.zabano.presentation.Player.PlayerViewModel
import com.welbelio.zabano.presentation.Player.QuizViewModel
import com.welbelio.zabano.presentation.Player.state.PlayerState
import com.welbelio.zabano.presentation.Player.state.QuizState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The player's quiz tab as one lazy item; QuizItemContent switches on the quiz phase.
 */
@Composable
fun LazyItemScope.QuizItem(
    quizState: State<QuizState>,
    playerViewModel: PlayerViewModel,
    player: Player,
    playerState: State<PlayerState>,
    viewModel: QuizViewModel,
    cs: CoroutineScope,
) {
    // QuizItemContent picks what to show from the current quiz phase.
    with(QuizItemContent(quizState, playerViewModel, player, playerState, viewModel, cs)) {
        Content()
    }
}

/**
 * Plays the clip of the current question's flashcard: seeks the player to its start and lets the
 * view model stop at its end, making its subtitle line current.
 */
fun QuizEffectBlock(
    playerViewModel: PlayerViewModel,
    quizState: State<QuizState>,
    player: Player,
    playerState: State<PlayerState>,
) {
    // With no flashcard for the current question, nothing seeks or plays.
    val flashcard = quizState.value.getQuestionFlashCard() ?: return
    // time_start is in seconds and seekTo takes milliseconds: 12.5 becomes 12_500. Any fraction
    // below one millisecond is dropped.
    player.seekTo((flashcard.time_start * 1000).toLong())
    playerViewModel.flashCardPlaying.value = true
    // Stored in seconds, unconverted, unlike the seek above.
    playerViewModel.flashCardEndTime.value = flashcard.time_end
    // A line matches only on an exact start and end. If none matches, the index is left as it was;
    // if several match, the last one wins.
    playerState.value.subtitle?.forEachIndexed { index, item ->
        if (flashcard.time_start == item.start_time && flashcard.time_end == item.end_time) {
            playerViewModel.updateCurrentIndex(index)
        }
    }
    // Play starts only after the seek and flags are set.
    player.play()
}

/**
 * The options of the current question, numbered from 1; picking one answers the question.
 */
@Composable
fun QuizSectionRtl(
    quizState: State<QuizState>,
    viewModel: QuizViewModel,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Null options show no cards. index + 1 numbers the first option 1.
        quizState.value.getOptions()?.forEachIndexed { index, option ->
            AnswerCard(
                option = option,
                index = index + 1,
                quizState = quizState,
                setAnswer = { viewModel.onQuizAnswer(option) }
            )
        }
    }
}

/**
 * "Continue watching": leaves the quiz tab and resumes the video.
 */
fun QuizButtonClick(playerViewModel: PlayerViewModel) {
    playerViewModel.goToPlayingState()
}

/**
 * Label of the quiz tab's "continue watching" button.
 */
@Composable
fun androidx.compose.foundation.layout.RowScope.QuizButtonLabel() {
    ComposableSingletonsQuiz.lambda_1(this)
}

/**
 * Not enough flashcards for a quiz: clears the quiz, so the tab asks again next time, and goes
 * back to the video to collect more.
 */
internal class QuizNotEnoughRetry(
    private val viewModel: QuizViewModel,
    private val playerViewModel: PlayerViewModel,
) : () -> Unit {
    override fun invoke() {
        // The quiz is cleared before returning to the video, so the next visit starts fresh.
        viewModel.restQuiz()
        playerViewModel.goToPlayingState()
    }
}

/**
 * Under the quiz result: the button that goes back to the video.
 */
@Composable
fun QuizResultContent(
    cs: CoroutineScope,
    playerViewModel: PlayerViewModel,
) {
    Spacer(modifier = Modifier.height(8.dp))
    Button(
        onClick = { cs.launch { playerViewModel.goToPlayingState() } },
        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
        content = ComposableSingletonsQuiz.lambda_2
    )
}
