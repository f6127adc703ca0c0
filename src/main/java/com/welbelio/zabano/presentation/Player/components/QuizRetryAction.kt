package com.welbelio.zabano.presentation.Player.components

import com.welbelio.zabano.presentation.Player.PlayerViewModel
import com.welbelio.zabano.presentation.Player.QuizViewModel

internal class QuizRetryAction(
    private val viewModel: QuizViewModel,
    private val playerViewModel: PlayerViewModel,
) : () -> Unit {
    /**
     * Refetches the current episode's quiz with no lesson; inPlayingQuiz is sent as the string
     * "true".
     */
    override fun invoke() {
        viewModel.fetchQuiz(
            episode_id = playerViewModel.EpisodeId.toString(),
            lesson_id = null,
            inPlayingQuiz = "true"
        )
    }
}
