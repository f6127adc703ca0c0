/*
 * Runs one grammar exercise session over a list of LearningPattern items: first a normal pass in
 * order, then retry rounds over the patterns answered wrongly, until none are left and
 * showCongratulation is set. All screen data sits in one immutable GrammarExercisesUiState held in
 * a MutableStateFlow, and every action replaces it with a copy. submitAnswer checks the selected
 * answer, updates the completed and wrong sets, plays a feedback sound, records progress through
 * the repository with retries and schedules goToNext after a delay. loadPatterns must run first,
 * because every other action reads patterns from the state it sets up.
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * context is used only to build ExoPlayer instances.
 */
class GrammarExercisesViewModel @Inject constructor(
    private val learningRepository: LearningRepository,
    val context: Context
) : ViewModel() {
    
    /**
     * Each change is a new copied value, so collectors of uiState see every update as a fresh
     * state.
     */
    private val _uiState = MutableStateFlow(GrammarExercisesUiState())
    val uiState: StateFlow<GrammarExercisesUiState> = _uiState.asStateFlow()
    
    /**
     * Created on first use by getPlayer and reused by playAudio, then released in onCleared.
     */
    private var player: ExoPlayer? = null
    /**
     * Created by getSoundPlayer and only stopped in playSound; the players that actually play the
     * feedback clips are separate locals built per call.
     */
    private var soundPlayer: ExoPlayer? = null
    
    /**
     * Resets every progress field, so calling it again discards the old session. With an empty
     * list nothing is logged, and the next goToNext goes straight to congratulation because 0 < -1
     * fails.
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
        
        // Log the first question view
        if (patterns.isNotEmpty()) {
            val firstQuestionId = patterns[0].id
            updateProgress(firstQuestionId, "question_shown")
        }
    }
    
    fun selectAnswer(patternId: Int, answer: String) {
        // A new map is built so the state gets a new value; a second selection for the same id
        // overwrites the first. Answers are keyed by id, so in normal mode a selection survives
        // moving away and back.
        val newAnswers = _uiState.value.userAnswers.toMutableMap()
        newAnswers[patternId] = answer
        
        _uiState.value = _uiState.value.copy(
            userAnswers = newAnswers
        )
    }
    
    /**
     * The pattern checked is the current one of the active mode, while the answer is looked up by
     * patternId. Nothing happens until an answer has been selected.
     */
    fun submitAnswer(patternId: Int) {
        val currentState = _uiState.value
        val currentPattern = if (currentState.isRetryMode) {
            currentState.wrongAnswers.getOrNull(currentState.retryIndex)
        } else {
            currentState.patterns.getOrNull(currentState.currentIndex)
        }
        
        val userAnswer = currentState.userAnswers[patternId]
        
        if (currentPattern != null && userAnswer != null) {
            val isCorrect = currentPattern.content.isCorrectAnswer(userAnswer)
            val newCompletedExercises = currentState.completedExercises.toMutableSet()
            
            // completedExercises keeps only the latest result per id: a later wrong answer removes
            // an id that an earlier correct one added.
            if (isCorrect) {
                newCompletedExercises.add(patternId)
            } else {
                newCompletedExercises.remove(patternId)
            }
            
            // Show feedback immediately
            _uiState.value = currentState.copy(
                completedExercises = newCompletedExercises,
                lastSubmittedAnswer = userAnswer,
                isLastAnswerCorrect = isCorrect
            )
            
            // Play sound feedback
            viewModelScope.launch {
                playSound(isCorrect)
            }
            
            // Update progress
            val action = if (isCorrect) "correct_answer" else "wrong_answer"
            // Together with the call below, a correct answer leads to two updateProgress calls and
            // a wrong answer to one.
            updateProgress(patternId, action)
            
            // Log correct answers separately
            if (isCorrect) {
                updateProgress(patternId, "correct_answer")
            }
            
            if (!isCorrect) {
                // Add to wrong answers if not already present
                val newWrongAnswers = currentState.wrongAnswers.toMutableList()
                // Matching by id keeps a pattern that is missed twice in the retry list only once.
                if (!newWrongAnswers.any { it.id == currentPattern.id }) {
                    newWrongAnswers.add(currentPattern)
                }
                // Save previous wrong answer
                val newPrevWrongs = currentState.previousWrongAnswers.toMutableMap()
                newPrevWrongs[patternId] = userAnswer
                // This reads _uiState.value again rather than currentState, so the lastSubmittedAnswer and
                // isLastAnswerCorrect just set above are kept. Copying currentState here would drop
                // them.
                _uiState.value = _uiState.value.copy(
                    wrongAnswers = newWrongAnswers,
                    previousWrongAnswers = newPrevWrongs
                )
            } else {
                // Remove from wrong answers if now correct; in retry mode it stays until the round ends
                val newWrongAnswers = currentState.wrongAnswers.toMutableList()
                // In retry mode the pattern stays so retryIndex keeps pointing at the same entries
                // for the rest of the round; goToNext drops the corrected ones at the round's end.
                if (!currentState.isRetryMode) {
                    newWrongAnswers.removeAll { it.id == currentPattern.id }
                }
                val newPrevWrongs = currentState.previousWrongAnswers.toMutableMap()
                newPrevWrongs.remove(patternId)
                _uiState.value = _uiState.value.copy(
                    wrongAnswers = newWrongAnswers,
                    previousWrongAnswers = newPrevWrongs
                )
            }
            
            // Auto-advance after a short delay
            // Shorter delay for fill the blank questions
            val delay = if (currentPattern.pattern_type == "fillTheGapsAndListenAudio") {
                1500L // Shorter delay for fill the blank
            } else {
                2000L // Normal delay for other question types
            }
            
            // The advance waits 1500 ms for fillTheGapsAndListenAudio and 2000 ms otherwise, so
            // the feedback can be seen. goToNext reads the state as it is when the delay ends.
            viewModelScope.launch {
                kotlinx.coroutines.delay(delay)
                goToNext()
            }
        }
    }
    
    /**
     * Example in normal mode with three patterns: from index 0 and 1 it moves forward; at index 2
     * it starts retry mode if wrongAnswers is non-empty, or else sets showCongratulation.
     */
    fun goToNext() {
        val currentState = _uiState.value
        
        if (currentState.isRetryMode) {
            // In retry mode, navigate through remaining wrong answers
            if (currentState.retryIndex < currentState.wrongAnswers.size - 1) {
                // userAnswers is cleared so the next retry question starts with no preselected
                // answer.
                _uiState.value = currentState.copy(
                    retryIndex = currentState.retryIndex + 1,
                    userAnswers = emptyMap(),
                    lastSubmittedAnswer = null,
                    isLastAnswerCorrect = null
                )
            } else {
                // Remove correctly answered questions from wrongAnswers
                val updatedWrongAnswers = currentState.wrongAnswers.filter { pattern ->
                    !currentState.completedExercises.contains(pattern.id)
                }
                // Example: a round over [A, B, C] where A and C were answered correctly leaves
                // [B], so a new round starts at retryIndex 0 with B alone.
                if (updatedWrongAnswers.isEmpty()) {
                    // All wrong answers corrected, complete the activity
                    _uiState.value = currentState.copy(showCongratulation = true)
                } else {
                    // Reset retry index to zero for next round, and update wrongAnswers
                    _uiState.value = currentState.copy(
                        retryIndex = 0,
                        userAnswers = emptyMap(),
                        lastSubmittedAnswer = null,
                        isLastAnswerCorrect = null,
                        wrongAnswers = updatedWrongAnswers
                    )
                }
            }
        } else {
            // Normal mode, navigate through all questions
            if (currentState.currentIndex < currentState.patterns.size - 1) {
                // userAnswers is kept in normal mode, so earlier selections remain visible; only
                // the feedback fields are cleared.
                _uiState.value = currentState.copy(
                    currentIndex = currentState.currentIndex + 1,
                    lastSubmittedAnswer = null,
                    isLastAnswerCorrect = null
                )
                
                // Log question view for new question
                val nextQuestionId = currentState.patterns[currentState.currentIndex + 1].id
                updateProgress(nextQuestionId, "question_shown")
            } else {
                // Last question finished
                if (currentState.wrongAnswers.isNotEmpty()) {
                    // Start retry mode
                    _uiState.value = currentState.copy(
                        isRetryMode = true,
                        retryIndex = 0,
                        userAnswers = emptyMap(),
                        lastSubmittedAnswer = null,
                        isLastAnswerCorrect = null,
                        showHint = true
                    )
                } else {
                    // No wrong answers, complete the activity
                    _uiState.value = currentState.copy(showCongratulation = true)
                }
            }
        }
    }
    
    /**
     * Moves only currentIndex and logs no progress. In retry mode submitAnswer picks the question
     * by retryIndex, so this does not change which retry question is checked.
     */
    fun goToPrevious() {
        val currentState = _uiState.value
        if (currentState.currentIndex > 0) {
            _uiState.value = currentState.copy(
                currentIndex = currentState.currentIndex - 1,
                lastSubmittedAnswer = null,
                isLastAnswerCorrect = null
            )
        }
    }
    
    /**
     * Reuses the single cached player; the old media item is cleared first, so only the new clip
     * plays.
     */
    fun playAudio(audioUrl: String) {
        getPlayer()?.apply {
            clearMediaItems()
            setMediaItem(MediaItem.fromUri(audioUrl))
            prepare()
            play()
        }
    }

    /**
     * The cached players are stopped first, and then a fresh player is built for each call to play
     * a bundled asset clip. Any exception is caught and printed, so a failed sound never
     * interrupts submitAnswer.
     */
    fun playSound(correct: Boolean) {
        try {
            // Stop any currently playing sound
            getPlayer()?.stop()
            
            // Stop the separate sound player
            getSoundPlayer()?.stop()
            
            // Create a new player instance for the sound
            val soundPlayer = ExoPlayer.Builder(context).build()
            val soundUri = if (correct) {
                "asset:///correct_match.mp3"
            } else {
                "asset:///wrong_match.mp3"
            }

            println("Playing ${if (correct) "CORRECT" else "WRONG"} sound: $soundUri")
            
            soundPlayer.apply {
                setMediaItem(MediaItem.fromUri(soundUri))
                prepare()
                // In Kotlin the property assignment calls setVolume, so both lines set the same
                // value.
                volume = 1.0f // Ensure full volume
                setVolume(1.0f)
                
                // Add listener to release after playback
                addListener(object : Player.Listener {
                    // Each per-call player releases itself once playback ends; onCleared does not
                    // track these players.
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        if (playbackState == Player.STATE_ENDED) {
                            // Release the player after sound finishes
                            soundPlayer.release()
                        }
                    }
                })
                
                play()
            }
        } catch (e: Exception) {
            // Log error
            println("Error playing sound: ${e.message}")
        }
    }
    
    /**
     * Same clip choice and self-release as playSound, but it leaves the cached players running.
     */
    fun playSystemSound(correct: Boolean) {
        // Alternative playback path using a fresh player
        try {
            val soundPlayer = ExoPlayer.Builder(context).build()
            val soundUri = if (correct) {
                "asset:///correct_match.mp3"
            } else {
                "asset:///wrong_match.mp3"
            }

            println("Playing SYSTEM ${if (correct) "CORRECT" else "WRONG"} sound: $soundUri")
            
            soundPlayer.apply {
                setMediaItem(MediaItem.fromUri(soundUri))
                prepare()
                volume = 1.0f
                setVolume(1.0f)
                
                addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        if (playbackState == Player.STATE_ENDED) {
                            soundPlayer.release()
                        }
                    }
                })
                
                play()
            }
        } catch (e: Exception) {
            println("Error playing system sound: ${e.message}")
        }
    }

    /**
     * Builds the player on the first call and returns the same instance afterwards, until
     * onCleared sets it back to null.
     */
    private fun getPlayer(): ExoPlayer? {
        if (player == null) {
            player = ExoPlayer.Builder(context).build()
        }
        return player
    }
    
    /**
     * The player starts at volume 0.8 and is created on the first playSound call.
     */
    private fun getSoundPlayer(): ExoPlayer? {
        if (soundPlayer == null) {
            soundPlayer = ExoPlayer.Builder(context).build().apply {
                volume = 0.8f // Set default volume for sound player
            }
        }
        return soundPlayer
    }
    
    /**
     * Up to three attempts, with 2000 ms waits between them, so at most two waits happen. The loop
     * exits on the first success, and the last error is logged only after the third failure.
     */
    private fun updateProgress(learningCardId: Int, action: String) {
        viewModelScope.launch {
            var attempt = 0
            val maxAttempts = 3
            val delayMs = 2000L
            var lastException: Exception? = null
            while (attempt < maxAttempts) {
                try {
                        // The repository receives only learningCardId.
                        learningRepository.updateUserPatternProgress(learningCardId)
                        // If successful, break out of the loop
                        break
                } catch (e: Exception) {
                    lastException = e
                }
                attempt++
                if (attempt < maxAttempts) {
                    kotlinx.coroutines.delay(delayMs)
                } else {
                    // Log the error after all attempts fail
                    Log.e("updateProgress", "Failed after $maxAttempts attempts", lastException)
                }
            }
        }
    }
    
    fun navigateBackToActivities() {
        // This replaces the whole state with defaults, which also clears the patterns and the
        // showCongratulation flag.
        _uiState.value = GrammarExercisesUiState()
    }
    
    fun toggleHint() {
        _uiState.value = _uiState.value.copy(
            showHint = !_uiState.value.showHint
        )
    }
    
    /**
     * Both cached players are released and set to null, so the getters would build new ones if
     * called again.
     */
    override fun onCleared() {
        super.onCleared()
        player?.release()
        player = null
        soundPlayer?.release()
        soundPlayer = null
    }
    
    // Test sounds for debugging
    fun testAudioFiles() {
        // Plays the correct clip, then the wrong clip 2 seconds later on viewModelScope; the
        // second playSound call stops only the cached players, not the first clip's own player.
        println("Testing audio files...")
        playSound(true)  // This should play correct_match.mp3
        // Add a small delay before playing wrong sound
        viewModelScope.launch {
            kotlinx.coroutines.delay(2000) // Wait 2 seconds
            playSound(false) // This should play wrong_match.mp3
        }
    }
}
