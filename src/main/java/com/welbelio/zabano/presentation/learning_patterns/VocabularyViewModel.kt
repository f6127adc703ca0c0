/*
 * Runs a vocabulary exercise session over a list of learning patterns and plays question audio and
 * answer feedback sounds. Exercise state lives in one immutable VocabularyUiState held in a
 * StateFlow, and every action replaces it with a copy. A session starts with loadPatterns, then
 * loops through selectAnswer and submitAnswer; submitAnswer checks the answer, plays a sound,
 * reports progress and calls goToNext after a delay. After the first pass, patterns answered
 * wrongly are replayed in retry mode until each one is answered correctly. Audio uses lazily built
 * ExoPlayer instances, which onCleared releases.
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
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The injected Context is only used here to build ExoPlayer instances.
 */
class VocabularyViewModel @Inject constructor(
    private val learningRepository: LearningRepository,
    val context: Context
) : ViewModel() {
    
    /**
     * Views read uiState; only this class writes it, always by replacing the whole value.
     */
    private val _uiState = MutableStateFlow(VocabularyUiState())
    val uiState: StateFlow<VocabularyUiState> = _uiState.asStateFlow()
    
    /**
     * Question audio player, built on first use by getPlayer and reused for every question.
     */
    private var player: ExoPlayer? = null
    private var soundPlayer: ExoPlayer? = null
    
    /**
     * Starts a fresh session: every progress field goes back to its start value, so nothing from
     * an earlier list carries over.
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
            isLastAnswerCorrect = null
        )
        // Auto-play audio for the first question
        if (patterns.isNotEmpty()) {
            // Only the first question is reported here; goToNext reports later questions as it
            // reaches them.
            updateProgress(patterns[0].id, "question_shown")
            autoPlayQuestionAudio(patterns[0])
        }
    }
    
    /**
     * Answers are keyed by pattern id, so a later selection for the same pattern overwrites the
     * earlier one.
     */
    fun selectAnswer(patternId: Int, answer: String) {
        val currentAnswers = _uiState.value.userAnswers.toMutableMap()
        currentAnswers[patternId] = answer
        _uiState.value = _uiState.value.copy(userAnswers = currentAnswers)
    }
    
    /**
     * The question being checked comes from the current index (retryIndex into wrongAnswers in
     * retry mode, else currentIndex into patterns), while the answer is looked up by patternId.
     * Nothing happens if there is no question at that index or no answer selected.
     */
    fun submitAnswer(patternId: Int) {
        val state = _uiState.value
        val currentPattern = if (state.isRetryMode) {
            state.wrongAnswers.getOrNull(state.retryIndex)
        } else {
            state.patterns.getOrNull(state.currentIndex)
        }
        val userAnswer = state.userAnswers[patternId]
        if (currentPattern == null || userAnswer == null) return

        // The two image/text choice types match the answer against the answers list. Any other
        // type defers to content.isCorrectAnswer.
        val isCorrect = when (currentPattern.pattern_type) {
            "textQuestionSingleChoiceImageAnswer" -> {
                val answers = currentPattern.content.answers as? List<*>
                // Correct only if some entry is a map whose "image" equals the answer and whose
                // "correct" is exactly true. For example, [{image=a, correct=false}, {image=b,
                // correct=true}] with answer "b" gives true.
                answers?.any { it is Map<*, *> && it["image"] == userAnswer && it["correct"] == true } ?: false
            }
            "imageQuestionSingleChoiceTextAnswer" -> {
                val answers = currentPattern.content.answers as? List<*>
                answers?.any { it is Map<*, *> && it["text"] == userAnswer && it["correct"] == true } ?: false
            }
            else -> currentPattern.content.isCorrectAnswer(userAnswer)
        }

        val completed = state.completedExercises.toMutableSet()
        // A wrong answer also removes the id, so a pattern marked complete earlier counts as
        // incomplete again.
        if (isCorrect) completed.add(patternId) else completed.remove(patternId)
        // This write keeps the original state, and the later writes below copy from _uiState.value
        // instead of state so that this result is not lost.
        _uiState.value = state.copy(completedExercises = completed, lastSubmittedAnswer = userAnswer, isLastAnswerCorrect = isCorrect)

        // Play sound based on answer
        viewModelScope.launch {
            playSound(isCorrect)
        }
        
        updateProgress(patternId, if (isCorrect) "correct_answer" else "wrong_answer")
        
        if (isCorrect) {
            updateProgress(patternId, "correct_answer")
        }
        
        if (!isCorrect) {
            // Add to wrongAnswers and store the wrong answer
            val newWrong = state.wrongAnswers.toMutableList()
            // The duplicate check stops a pattern from being queued twice for retry when it is
            // answered wrongly more than once.
            if (!newWrong.any { it.id == currentPattern.id }) {
                newWrong.add(currentPattern)
            }
            val newPrevWrong = state.previousWrongAnswers.toMutableMap()
            // The last wrong answer is kept per pattern so it can be shown again during retry.
            newPrevWrong[patternId] = userAnswer
            _uiState.value = _uiState.value.copy(
                wrongAnswers = newWrong,
                previousWrongAnswers = newPrevWrong
            )
        } else {
            // Remove from wrongAnswers if it was there
            val newWrong = state.wrongAnswers.toMutableList()
            // In retry mode the list is left as it is, because retryIndex points into it and
            // removing an entry would shift the following questions. goToNext filters out solved
            // entries at the end of the round.
            if (!state.isRetryMode) {
                newWrong.removeAll { it.id == currentPattern.id }
            }
            val newPrevWrong = state.previousWrongAnswers.toMutableMap()
            newPrevWrong.remove(patternId)
            _uiState.value = _uiState.value.copy(
                wrongAnswers = newWrong,
                previousWrongAnswers = newPrevWrong
            )
        }
        
        // Auto-proceed after a short delay
        val delayMs = when (currentPattern.pattern_type) {
            "textQuestionSingleChoiceImageAnswer", "imageQuestionSingleChoiceTextAnswer" -> 1500L
            else -> 2000L
        }
        // The answer feedback stays visible for 1.5 s on the choice types and 2 s on other types
        // before the session moves on.
        viewModelScope.launch {
            delay(delayMs)
            goToNext()
        }
    }

    /**
     * Moves to the next question. When the pass is over, it enters retry mode, starts another
     * retry round or shows the congratulation.
     */
    fun goToNext() {
        val state = _uiState.value
        if (state.isRetryMode) {
            // Not yet at the last queued mistake: advance and clear answers so the retried
            // question starts with no selection.
            if (state.retryIndex < state.wrongAnswers.size - 1) {
                // Go to the next wrongAnswer
                _uiState.value = state.copy(
                    retryIndex = state.retryIndex + 1,
                    lastSubmittedAnswer = null,
                    isLastAnswerCorrect = null,
                    userAnswers = emptyMap()
                )
                autoPlayQuestionAudio(state.wrongAnswers[state.retryIndex + 1])
            } else {
                // Done retrying all wrongAnswers, check if any are still wrong
                val stillWrong = state.wrongAnswers.filter { !state.completedExercises.contains(it.id) }
                if (stillWrong.isEmpty()) {
                    _uiState.value = state.copy(showCongratulation = true)
                } else {
                    // Continue retrying remaining wrongAnswers
                    _uiState.value = state.copy(
                        retryIndex = 0,
                        wrongAnswers = stillWrong,
                        lastSubmittedAnswer = null,
                        isLastAnswerCorrect = null,
                        userAnswers = emptyMap()
                    )
                    if (stillWrong.isNotEmpty()) {
                        autoPlayQuestionAudio(stillWrong[0])
                    }
                }
            }
        } else {
            // In the first pass userAnswers is not cleared, so earlier selections stay stored
            // under their pattern ids.
            if (state.currentIndex < state.patterns.size - 1) {
                _uiState.value = state.copy(
                    currentIndex = state.currentIndex + 1,
                    lastSubmittedAnswer = null,
                    isLastAnswerCorrect = null
                )
                val nextPattern = state.patterns[state.currentIndex + 1]
                updateProgress(nextPattern.id, "question_shown")
                autoPlayQuestionAudio(nextPattern)
            } else {
                // End of first pass, start retrying wrongAnswers if any
                if (state.wrongAnswers.isNotEmpty()) {
                    // The first retry round starts with hints shown and no selections.
                    _uiState.value = state.copy(
                        isRetryMode = true,
                        retryIndex = 0,
                        lastSubmittedAnswer = null,
                        isLastAnswerCorrect = null,
                        userAnswers = emptyMap(),
                        showHint = true
                    )
                    autoPlayQuestionAudio(state.wrongAnswers[0])
                } else {
                    _uiState.value = state.copy(showCongratulation = true)
                }
            }
        }
    }
    
    /**
     * Moves back only in the first-pass index. retryIndex is never changed here, and no audio or
     * progress call is made.
     */
    fun goToPrevious() {
        val state = _uiState.value
        if (state.currentIndex > 0) {
            _uiState.value = state.copy(currentIndex = state.currentIndex - 1, lastSubmittedAnswer = null, isLastAnswerCorrect = null)
        }
    }
    
    /**
     * Replaces whatever the shared question player holds, so a new question's audio cuts off the
     * previous one.
     */
    fun playAudio(audioUrl: String) {
        val player = getPlayer()
        player?.apply {
            clearMediaItems()
            setMediaItem(MediaItem.fromUri(audioUrl))
            prepare()
            play()
        }
    }
    
    private fun autoPlayQuestionAudio(pattern: LearningPattern) {
        // Only the two choice types carry question audio. Other types get null and nothing plays.
        val questionAudioUrl = when (pattern.pattern_type) {
            "textQuestionSingleChoiceImageAnswer" -> pattern.content.question?.audio
            "imageQuestionSingleChoiceTextAnswer" -> pattern.content.question?.audio
            else -> null
        }
        
        if (!questionAudioUrl.isNullOrEmpty()) {
            viewModelScope.launch {
                // Playback starts 500 ms after the call, inside the view model scope.
                delay(500) // Small delay before playback
                playAudio(questionAudioUrl)
            }
        }
    }
    
         /**
          * Stops question audio so the feedback sound is heard on its own. Each call then builds
          * its own player, which releases itself when playback reaches STATE_ENDED. Any exception
          * is caught and printed instead of thrown.
          */
         fun playSound(correct: Boolean) {
         try {
             // Stop any currently playing sound to avoid conflicts
             getPlayer()?.stop()
             getSoundPlayer()?.stop()
             
             // Create a new sound player for each sound
             val newSoundPlayer = ExoPlayer.Builder(context).build()
             
             // Use the correct sound file based on answer
             val soundUrl = if (correct) {
                 "asset:///correct_match.mp3"
             } else {
                 "asset:///wrong_match.mp3"
             }
             
             // Set up the sound player
             println("Playing ${if (correct) "CORRECT" else "WRONG"} sound: $soundUrl")
             newSoundPlayer.setMediaItem(MediaItem.fromUri(soundUrl))
             newSoundPlayer.prepare()
             newSoundPlayer.volume = 1.0f // Set to maximum volume
             
             newSoundPlayer.setVolume(1.0f)
             // Release the player once playback has ended
             newSoundPlayer.addListener(object : Player.Listener {
                 override fun onPlaybackStateChanged(playbackState: Int) {
                     if (playbackState == Player.STATE_ENDED) {
                         newSoundPlayer.release()
                     }
                 }
             })
             
             // Start playing
             newSoundPlayer.play()
         } catch (e: Exception) {
             println("Error playing sound: ${e.message}")
         }
     }
     
     /**
      * Builds the question player on first call. onCleared nulls it, which lets a later call
      * rebuild it.
      */
     private fun getPlayer(): ExoPlayer? {
         if (player == null) {
             player = ExoPlayer.Builder(context).build()
         }
         return player
     }
     
     /**
      * Lazily built at 80% volume.
      */
     private fun getSoundPlayer(): ExoPlayer? {
         if (soundPlayer == null) {
             soundPlayer = ExoPlayer.Builder(context).build()
             soundPlayer?.volume = 0.8f // Set sound volume slightly lower
         }
         return soundPlayer
     }
     
     /**
      * Reports progress in a coroutine with up to 3 attempts. return@launch ends the coroutine on
      * the first success. Between failed attempts it waits 2 s. For example, failing twice and
      * then succeeding waits 4 s in total. Only a failure on the last attempt is logged.
      */
     private fun updateProgress(patternId: Int, action: String) {
        val maxRetries = 3
        val retryDelayMs = 2000L
        viewModelScope.launch {
            repeat(maxRetries) { attempt ->
                try {
                    learningRepository.updateUserPatternProgress(patternId)
                    return@launch
                } catch (e: Exception) {
                    if (attempt == maxRetries - 1) {
                        Log.e("updateProgress", "Failed after $maxRetries attempts", e)
                    } else {
                        delay(retryDelayMs)
                    }
                }
            }
        }
    }
    
    /**
     * Resets all exercise state to defaults. The players are left in place.
     */
    fun navigateBackToActivities() {
        _uiState.value = VocabularyUiState()
    }

    fun toggleHint() {
        _uiState.value = _uiState.value.copy(showHint = !_uiState.value.showHint)
    }
    
    /**
     * Plays the correct sound, then the wrong sound 2 s later.
     */
    fun testAudioFiles() {
        // Test function to verify audio files can be loaded
        println("Testing audio files...")
        playSound(true) // Test correct sound
        viewModelScope.launch {
            delay(2000)
            playSound(false) // Test wrong sound after 2 seconds
        }
    }

    /**
     * Releases both shared players and nulls the fields, so the released instances are never
     * handed out again.
     */
    override fun onCleared() {
        super.onCleared()
        player?.release()
        player = null
        soundPlayer?.release()
        soundPlayer = null
    }
}
