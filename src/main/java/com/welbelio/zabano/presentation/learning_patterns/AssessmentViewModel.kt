/*
 * Runs a quiz over a list of learning patterns and holds it as one immutable AssessmentUiState in
 * a StateFlow. loadPatterns starts a session, selectAnswer records a choice, and submitAnswer
 * grades it, plays a sound and schedules goToNext after a delay. A first pass walks patterns by
 * currentIndex, and any missed patterns collect in wrongAnswers. After the last pattern, retry
 * passes walk wrongAnswers by retryIndex until every one is in completedExercises. Progress
 * reports go to the repository in separate coroutines with retries, and onCleared releases the
 * cached players.
 */
package com.welbelio.zabano.presentation.learning_patterns

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.welbelio.zabano.domain.model.LearningPattern
import com.welbelio.zabano.domain.repository.LearningRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AssessmentViewModel @Inject constructor(
    private val learningRepository: LearningRepository,
    @ApplicationContext val context: Context
) : ViewModel() {
    /**
     * Lazily created by getPlayer and released in onCleared; playSound only stops it.
     */
    private var player: ExoPlayer? = null
    private var soundPlayer: ExoPlayer? = null

    private val _uiState = MutableStateFlow(AssessmentUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Resets every session field but keeps any other state fields, then reports the first pattern
     * as shown. An empty list sends no report.
     */
    fun loadPatterns(patterns: List<LearningPattern>) {
        _uiState.value = _uiState.value.copy(
            patterns = patterns,
            currentIndex = 0,
            completedExercises = emptySet(),
            userAnswers = emptyMap(),
            wrongAnswers = emptyList(),
            isRetryMode = false,
            retryIndex = 0,
            previousWrongAnswers = emptyMap(),
            showHint = false,
            showCongratulation = false,
            lastSubmittedAnswer = null,
            isLastAnswerCorrect = null,
        )
        if (patterns.isNotEmpty()) {
            updateProgress(patterns[0].id, "question_shown")
        }
    }

    /**
     * A new map is built so the StateFlow sees a changed value; a second call for the same id
     * replaces the earlier answer.
     */
    fun selectAnswer(patternId: Int, answer: String) {
        val newAnswers = _uiState.value.userAnswers.toMutableMap()
        newAnswers[patternId] = answer
        
        _uiState.value = _uiState.value.copy(
            userAnswers = newAnswers
        )
    }

    /**
     * Grades against the pattern at retryIndex in retry mode, else at currentIndex. It returns
     * silently if that index is out of range or no answer was selected for patternId.
     */
    fun submitAnswer(patternId: Int) {
        val state = _uiState.value
        val currentPattern = if (state.isRetryMode) {
            state.wrongAnswers.getOrNull(state.retryIndex)
        } else {
            state.patterns.getOrNull(state.currentIndex)
        } ?: return
        
        val answer = state.userAnswers[patternId] ?: return
        
        // خاص ل fillTheGaps و textQuestionSingleChoiceTextAnswer
        val isCorrect = if (currentPattern.pattern_type == "fillTheGaps" || currentPattern.pattern_type == "textQuestionSingleChoiceTextAnswer") {
            // Treats content.answers as a list of maps. For answer "a", the entry {text: "a",
            // correct: true} gives true, while a missing or non-Boolean "correct" counts as false.
            val answers = (currentPattern.content.answers as? List<Any?>) ?: listOf()
            answers.any { it is Map<*, *> && it["text"] == answer && (it["correct"] as? Boolean ?: false) }
        } else {
            currentPattern.content.isCorrectAnswer(answer)
        }
        
        val newCompleted = state.completedExercises.toMutableSet()
        // Removing the id on a wrong answer means a pattern answered correctly before and then
        // wrongly is no longer counted complete.
        if (isCorrect) newCompleted.add(patternId) else newCompleted.remove(patternId)
        
        _uiState.value = state.copy(
            completedExercises = newCompleted,
            lastSubmittedAnswer = answer,
            isLastAnswerCorrect = isCorrect
        )
        
        // Launched so the sound starts without waiting on the rest of the grading; playSound
        // catches its own errors.
        viewModelScope.launch {
            playSound(isCorrect)
        }
        
        updateProgress(patternId, if (isCorrect) "correct_answer" else "wrong_answer")
        if (isCorrect) {
            updateProgress(patternId, "correct_answer")
        }

        // Handle wrong answers tracking
        if (!isCorrect) {
            val newWrongAnswers = state.wrongAnswers.toMutableList()
            // The id check keeps a pattern from being queued twice when it is missed again during
            // a retry pass.
            if (newWrongAnswers.none { it.id == currentPattern.id }) {
                newWrongAnswers.add(currentPattern)
            }
            val newPreviousAnswers = state.previousWrongAnswers.toMutableMap()
            newPreviousAnswers[patternId] = answer
            // This copies from _uiState.value rather than state, so the completion and lastSubmittedAnswer
            // update above is kept.
            _uiState.value = _uiState.value.copy(
                wrongAnswers = newWrongAnswers,
                previousWrongAnswers = newPreviousAnswers
            )
        } else {
            val newWrongAnswers = state.wrongAnswers.toMutableList()
            // During retry the list is left intact so retryIndex still points at the same entries;
            // fixed patterns are filtered out by goToNext at the end of the pass.
            if (!state.isRetryMode) {
                newWrongAnswers.removeAll { it.id == currentPattern.id }
            }
            val newPreviousAnswers = state.previousWrongAnswers.toMutableMap()
            newPreviousAnswers.remove(patternId)
            _uiState.value = _uiState.value.copy(
                wrongAnswers = newWrongAnswers,
                previousWrongAnswers = newPreviousAnswers
            )
        }

        // Delay ديناميكي حسب نوع التمرين
        val delayTime = when (currentPattern.pattern_type) {
            "fillTheGaps", "textQuestionSingleChoiceTextAnswer" -> 1500L
            else -> 2000L
        }
        // The advance waits 1500 ms for the two text-answer types and 2000 ms for the rest, so the
        // result and sound can be seen first.
        viewModelScope.launch {
            delay(delayTime)
            goToNext()
        }
    }

    fun goToNext() {
        val state = _uiState.value
        if (state.isRetryMode) {
            // With wrongAnswers [A, B] and retryIndex 0, this moves to index 1. At index 1 it
            // falls to the end-of-pass branch.
            if (state.retryIndex < state.wrongAnswers.size - 1) {
                val nextIndex = state.retryIndex + 1
                _uiState.value = state.copy(
                    userAnswers = emptyMap(),
                    lastSubmittedAnswer = null,
                    isLastAnswerCorrect = null,
                    retryIndex = nextIndex
                )
            } else {
                // End of retry - check if all fixed
                val remainingWrong = state.wrongAnswers.filter { it.id !in state.completedExercises }
                if (remainingWrong.isEmpty()) {
                    _uiState.value = state.copy(showCongratulation = true)
                } else {
                    _uiState.value = state.copy(
                        userAnswers = emptyMap(),
                        lastSubmittedAnswer = null,
                        isLastAnswerCorrect = null,
                        wrongAnswers = remainingWrong,
                        retryIndex = 0
                    )
                }
            }
        } else {
            if (state.currentIndex < state.patterns.size - 1) {
                _uiState.value = state.copy(
                    currentIndex = state.currentIndex + 1,
                    lastSubmittedAnswer = null,
                    isLastAnswerCorrect = null
                )
                // Uses the old state's index plus one, which is the pattern just made current.
                updateProgress(state.patterns[state.currentIndex + 1].id, "question_shown")
            } else {
                // End of patterns - check for retry if wrong answers exist
                if (state.wrongAnswers.isNotEmpty()) {
                    // Enters retry mode with the hint shown; userAnswers is cleared so answers
                    // from the first pass are not carried into the retry pass.
                    _uiState.value = state.copy(
                        userAnswers = emptyMap(),
                        lastSubmittedAnswer = null,
                        isLastAnswerCorrect = null,
                        isRetryMode = true,
                        retryIndex = 0,
                        showHint = true
                    )
                } else {
                    _uiState.value = state.copy(showCongratulation = true)
                }
            }
        }
    }

    /**
     * Moves only the first-pass index, and stops at 0.
     */
    fun goToPrevious() {
        val state = _uiState.value
        
        if (state.currentIndex > 0) {
            _uiState.value = state.copy(
                currentIndex = state.currentIndex - 1,
                lastSubmittedAnswer = null,
                isLastAnswerCorrect = null
            )
        }
    }

    /**
     * Each call builds a new player for the asset file. The listener releases that player once
     * playback reaches STATE_ENDED.
     */
    fun playSound(correct: Boolean) {
        try {
            // Stop the shared players
            val player = getPlayer()
            player?.stop()
            val soundPlayerInstance = getSoundPlayer()
            soundPlayerInstance?.stop()
            
            // Create a new player instance for this sound
            val newPlayer = ExoPlayer.Builder(context).build()
            
            val soundFile = if (correct) "correct_match.mp3" else "wrong_match.mp3"
            val uriString = "asset:///$soundFile"
            
            println("Playing ${if (correct) "CORRECT" else "WRONG"} sound: $uriString")
            
            newPlayer.setMediaItem(MediaItem.fromUri(uriString))
            newPlayer.prepare()
            newPlayer.setVolume(1.0f)
            newPlayer.setVolume(1.0f)
            
            newPlayer.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    if (playbackState == Player.STATE_ENDED) {
                        newPlayer.release()
                    }
                }
            })
            
            newPlayer.play()
        } catch (e: Exception) {
            println("Error playing sound: ${e.message}")
        }
    }

    /**
     * Creates the player on first use and keeps the same instance until onCleared.
     */
    private fun getPlayer(): ExoPlayer? {
        if (player == null) {
            player = ExoPlayer.Builder(context).build()
        }
        return player
    }

    /**
     * Sets the volume to 0.8 only when the player is created.
     */
    private fun getSoundPlayer(): ExoPlayer? {
        if (soundPlayer == null) {
            soundPlayer = ExoPlayer.Builder(context).build()
            soundPlayer?.volume = 0.8f
        }
        return soundPlayer
    }

    /**
     * Each call starts its own coroutine and tries updateUserPatternProgress up to 3 times. It
     * waits 2000 ms after each of the first two failures and logs the third. A success exits
     * through break.
     */
    private fun updateProgress(patternId: Int, action: String) {
        viewModelScope.launch {
            val maxRetries = 3
            var attempt = 0
            while (attempt < maxRetries) {
                try {
                    learningRepository.updateUserPatternProgress(patternId)
                    break
                } catch (e: Exception) {
                    attempt++
                    if (attempt == maxRetries) {
                        Log.e("updateProgress", "Failed after $maxRetries attempts", e)
                    } else {
                        delay(2000L)
                    }
                }
            }
        }
    }

    fun navigateBackToActivities() {
        // Replaces the whole state with defaults. The cached players stay alive until onCleared.
        _uiState.value = AssessmentUiState()
    }

    fun toggleHint() {
        _uiState.value = _uiState.value.copy(showHint = !_uiState.value.showHint)
    }

    override fun onCleared() {
        super.onCleared()
        // Nulling the fields after release lets the lazy getters build fresh instances if they
        // were called again.
        player?.release()
        player = null
        soundPlayer?.release()
        soundPlayer = null
    }
}
