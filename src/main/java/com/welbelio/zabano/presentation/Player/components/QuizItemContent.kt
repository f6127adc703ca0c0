/*
 * Renders one lazy-list item of the player's quiz, choosing what to draw from the quiz UI state
 * held in quizState. A progress bar covers the loading and initial states. The ready state shows a
 * question counter, the current question with a sound icon, the answer section in right-to-left
 * layout and a bottom button. The not-enough, result and failed states show retry buttons or the
 * result view. The class keeps the states, view models, player and coroutine scope it is built
 * with and passes them on to the pieces it calls. Content is declared as an extension on
 * LazyItemScope, so it can only be called inside a lazy list item.
 */
package com.welbelio.zabano.presentation.Player.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.media3.common.Player

import com.welbelio.zabano.R
import com.welbelio.zabano.presentation.Player.PlayerViewModel
import com.welbelio.zabano.presentation.Player.QuizUIState
import com.welbelio.zabano.presentation.Player.QuizViewModel
import com.welbelio.zabano.presentation.Player.state.PlayerState
import com.welbelio.zabano.presentation.Player.state.QuizState
import com.welbelio.zabano.presentation.common.RefreshBtn
import com.welbelio.zabano.presentation.onboarding.ReviewCard

import kotlinx.coroutines.CoroutineScope

/**
 * Holds everything Content needs. The State parameters are read during composition, so changes to
 * them recompose this item.
 */
internal class QuizItemContent(
    private val quizState: State<QuizState>,
    private val playerViewModel: PlayerViewModel,
    private val player: Player,
    private val playerState: State<PlayerState>,
    private val viewModel: QuizViewModel,
    private val cs: CoroutineScope,
) {
    @Composable
    fun LazyItemScope.Content() {
        // Reading quizState.value here subscribes to it, so any change to the quiz UI state
        // recomposes the item and switches the branch. States not listed below fall through to the
        // empty else branch and draw nothing.
        when (quizState.value.quizUIState) {
            QuizUIState.Loading, QuizUIState.Initial -> {
                LinearProgressIndicator(
                    modifier = Modifier,
                    color = MaterialTheme.colorScheme.primary,
                )
            }

            QuizUIState.Ready -> {

                // Keyed on indexQuestion, so the effect starts when the ready branch first
                // composes. It restarts, cancelling the previous run, each time the question index
                // changes, but other quiz state changes do not restart it.
                LaunchedEffect(key1 = quizState.value.indexQuestion) {
                    QuizEffectBlock(
                        playerViewModel = playerViewModel,
                        quizState = quizState,
                        player = player,
                        playerState = playerState,
                    )
                }

                Column(
                    modifier = Modifier
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The counter appears only when both quiz and its questions are non-null. The
                    // index is zero-based, so indexQuestion 0 with 5 questions shows current 1 of
                    // total 5.
                    quizState.value.quiz?.questions?.size?.let { size ->
                        ReviewCard(
                            total = size,
                            current = quizState.value.indexQuestion + 1,
                        )
                    }
                    // Arrangement.End packs the question text and the sound icon against the row's
                    // end edge, and both use the same tint color.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // When getQuestionText returns null the text is skipped, but the spacer
                        // and icon still render.
                        quizState.value.getQuestionText()?.let {
                            Text(
                                text = it,
                                style = MaterialTheme.typography.bodyLarge.copy(color = Color(0xFFD09E00))
                            )
                        }
                        Spacer(Modifier.width(4.dp))
                        Icon(
                            painter = painterResource(R.drawable.sound_icon),
                            contentDescription = "image description",
                            tint = Color(0xFFD09E00)
                        )
                    }
                    // Forces right-to-left layout only for the answer section. The counter,
                    // question row and button keep the surrounding layout direction.
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                        QuizSectionRtl(
                            quizState = quizState,
                            viewModel = viewModel,
                        )
                    }
                    // The transparent container color removes the button's filled background, so
                    // only the label content shows.
                    Button(
                        onClick = {
                            QuizButtonClick(playerViewModel = playerViewModel)
                        },
                        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                    ) {
                        QuizButtonLabel()
                    }
                }
            }

            // NotEnough passes the required-flashcards message and its own retry action, while the
            // Failed branch below passes no message.
            QuizUIState.NotEnough -> {
                RefreshBtn(
                    message = stringResource(R.string.at_least_5_flashcard_required),
                    onClick = QuizNotEnoughRetry(
                        viewModel = viewModel,
                        playerViewModel = playerViewModel,
                    )
                )
            }

            QuizUIState.Result -> {
                // QuizResult gets the quiz state and a trailing block that builds
                // QuizResultContent from the coroutine scope and the player view model.
                QuizResult(quizState) {
                    QuizResultContent(
                        cs = cs,
                        playerViewModel = playerViewModel,
                    )
                }
            }

            QuizUIState.Failed -> {
                // The action object is built when this branch composes and is called by the button
                // as a plain function, refetching the quiz for the player's current episode.
                RefreshBtn(
                    onClick = QuizRetryAction(viewModel = viewModel, playerViewModel = playerViewModel)
                )
            }

            else -> {}
        }
    }
}
