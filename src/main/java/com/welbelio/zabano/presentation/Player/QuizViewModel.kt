/*
 * Runs a quiz screen by keeping everything in one state flow: it loads a quiz, answers each chosen
 * option with a sound and a two-second reveal, then moves to the next question or shows and posts
 * the result. Two ExoPlayer instances exist, one kept in the quiz state and built by createPlayer,
 * and a private one for answer sounds that getPlayer builds on demand. restQuiz clears the state,
 * quiz included, which lets fetchQuiz load again.
 */
package com.welbelio.zabano.presentation.Player

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.welbelio.zabano.data.remote.dto.requests.QuizResult
import com.welbelio.zabano.data.remote.dto.responses.Option
import com.welbelio.zabano.domain.usecases.education.GetQuiz
import com.welbelio.zabano.domain.usecases.education.PostResultQuiz
import com.welbelio.zabano.presentation.Player.state.QuizState
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class QuizViewModel @Inject constructor(
    val getQuiz: GetQuiz,
    val postResultQuiz: PostResultQuiz,
    @ApplicationContext
    val context: Context
) : ViewModel() {

    /**
     * Answer-sound player, separate from the one in the quiz state; getPlayer creates it lazily
     * and only onCleared releases it.
     */
    private var player: ExoPlayer? = null

    private val _quizState = MutableStateFlow(QuizState())
    val quizState = _quizState.asStateFlow()

    fun fetchQuiz(episode_id: String?, lesson_id: String?, inPlayingQuiz: String?) {
        viewModelScope.launch {

            // A loaded quiz is kept, so later calls do nothing until restQuiz sets quiz back to
            // null.
            if (_quizState.value.quiz != null) return@launch

            _quizState.update {
                it.copy(quizUIState = QuizUIState.Loading)
            }
            val response = getQuiz.invoke(
                null,
                episode_id,
                lesson_id,
                if (inPlayingQuiz?.isNotEmpty() == true) "true" else null
            )

            // Questions present gives Ready; a null response gives Failed; a response without quiz
            // or questions gives NotEnough.
            response?.quiz?.questions?.let {
                _quizState.update {
                    it.copy(
                        quizUIState = QuizUIState.Ready,
                        quiz = response.quiz,
                        message = response.message,
                    )
                }
            } ?: run {
                if (response == null) {
                    _quizState.update {
                        it.copy(quizUIState = QuizUIState.Failed)
                    }
                } else {
                    _quizState.update {
                        it.copy(quizUIState = QuizUIState.NotEnough)
                    }
                }
            }
        }
    }

    fun onQuizAnswer(option: Option) {
        // Taps during the reveal are ignored until the delayed step below restores PendingAnswer.
        if (_quizState.value.onQuizAnswer == OnQuizAnswer.RevealAnswer) return
        playSound(option.is_answer)
        _quizState.value.setAnswer(option)
        _quizState.update {
            it.copy(onQuizAnswer = OnQuizAnswer.RevealAnswer)
        }
        // Stops the player held in quiz state, not the answer-sound player that was just started.
        _quizState.value.player?.stop()
        viewModelScope.launch {
            // Keeps the revealed answer visible for two seconds before the next step.
            delay(2000)

            _quizState.update {
                it.copy(onQuizAnswer = OnQuizAnswer.PendingAnswer)
            }

            if (!_quizState.value.shouldShowResult()) {
                _quizState.value.goToNextQuestion()
                return@launch
            }
            _quizState.value.player?.stop()
            // The result phase is set before posting, so a null post response still leaves the
            // result screen, just without the score line.
            _quizState.update {
                it.copy(
                    quizUIState = QuizUIState.Result,
                    message = it.updateMessage()
                )
            }
            postResultQuiz.invoke(
                resultQuiz = QuizResult(
                    questions = _quizState.value.resultQuestions.toList(),
                    quiz = _quizState.value.quiz?.id.toString()
                )
            )?.let { response ->
                _quizState.update {
                    it.copy(message = it.message + "\n امتیاز شما از این کوییز ${response.data.score}")
                }
            }
        }
    }

    /**
     * Builds a player only when the state has none, so repeated calls keep the first one.
     */
    fun createPlayer(context: Context) {
        _quizState.update {
            if (it.player == null) {
                val player = ExoPlayer.Builder(context)
                    .build()
                    .apply {
                        repeatMode = Player.REPEAT_MODE_OFF
                    }
                it.copy(player = player)
            } else {
                it
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        restQuiz()
        // restQuiz releases only the state player, so the sound player is released here.
        player?.release()
        player = null
    }

    /**
     * Returns every listed field to its start value; with quiz null, fetchQuiz will load again.
     */
    fun restQuiz() {
        // Stopped and released before the reference is nulled, since after the update it can no
        // longer be reached.
        _quizState.value.player?.stop()
        _quizState.value.player?.release()
        _quizState.update {
            it.copy(
                player = null,
                quiz = null,
                message = null,
                quizUIState = QuizUIState.Initial,
                indexQuestion = 0,
                resultQuestions = arrayListOf()
            )
        }
    }

    fun getPlayer(): ExoPlayer? {
        val mediaItems = mutableListOf<MediaItem>()

        val mediaItem = MediaItem.fromUri("asset:///wrong_match.mp3")

        mediaItems.add(mediaItem)

        // Built once with the application context and reused for every answer sound.
        if (player == null) {
            player = ExoPlayer.Builder(context).build()
        }
        return player
    }


    fun playSound(correct: Boolean) {
        getPlayer()?.apply {

            // Clearing first leaves only the chosen clip queued: correct plays correct_match,
            // otherwise wrong_match.
            clearMediaItems()

            when (correct) {
                true -> {
                    setMediaItem(MediaItem.fromUri("asset:///correct_match.mp3"))
                }

                false -> {
                    setMediaItem(MediaItem.fromUri("asset:///wrong_match.mp3"))
                }

                else -> {}
            }
            // Prepared anew after each media change, then played at half volume.
            prepare()

            volume = .5f

            setVolume(.5f)

            play()


        }
    }
}
