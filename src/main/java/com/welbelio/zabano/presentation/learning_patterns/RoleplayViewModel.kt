/*
 * Runs a roleplay dialogue in which the user speaks the lines of one chosen actor while the other
 * actors' lines play as audio. Every screen change replaces the single RoleplayUiState flow
 * through copy, and two more flows hold the latest recorded file and the speech scores keyed by
 * sentence text. The usual order is loadPatterns, then selectCharacter, then
 * startRoleplaySequence. From there playNextDialogue either plays another actor's clip and moves
 * on 3 s after it ends, or stops on the user's line. On that line startRecording and stopRecording
 * send the take to getSpeechCompare, and a score of 80 or more advances the dialogue. goToNext,
 * goToPrevious and resumeSequence step through the lines by hand, and onCleared releases both
 * players.
 */
package com.welbelio.zabano.presentation.learning_patterns

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.welbelio.zabano.data.remote.dto.responses.SpeechCompare
import com.welbelio.zabano.domain.model.Actor
import com.welbelio.zabano.domain.model.LearningPattern
import com.welbelio.zabano.domain.repository.LearningRepository
import com.welbelio.zabano.domain.usecases.cms.GetSpeechCompare
import com.welbelio.zabano.services.AudioRecorder
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The injected application context builds both ExoPlayer instances. A player kept in this
 * ViewModel therefore holds no reference to an Activity.
 */
@HiltViewModel
class RoleplayViewModel @Inject constructor(
    private val getSpeechCompare: GetSpeechCompare,
    private val learningRepository: LearningRepository,
    @ApplicationContext val context: Context
) : ViewModel() {

    // State Management
    private val _uiState = MutableStateFlow(RoleplayUiState())
    val uiState: StateFlow<RoleplayUiState> = _uiState.asStateFlow()

    /**
     * Set only by the recorder's onFinished callback. sendRecordedAudio reads it, so a take counts
     * only once this holds a file.
     */
    private val _recordedAudioFile = MutableStateFlow<File?>(null)
    val recordedAudioFile: StateFlow<File?> = _recordedAudioFile.asStateFlow()

    /**
     * Keyed by sentence text, not by pattern id, so two lines with identical text share one score
     * entry.
     */
    private val _speechCompareResults = MutableStateFlow<Map<String, SpeechCompare?>>(emptyMap())
    val speechCompareResults: StateFlow<Map<String, SpeechCompare?>> = _speechCompareResults.asStateFlow()

    // Audio components
    private var player: ExoPlayer? = null
    /**
     * Kept apart from the dialogue player and created on the first call to playSound.
     */
    private var feedbackPlayer: ExoPlayer? = null
    /**
     * The listener last attached by either playback method. It is removed before a new one is
     * added, so the end of an old clip cannot also advance the dialogue.
     */
    private var sequenceListener: Player.Listener? = null
    /**
     * Holds only the delayed step launched by playAudioAndContinue, so that pauseSequence can
     * cancel a pending 3 s advance.
     */
    private var advanceJob: Job? = null
    private var audioRecorder: AudioRecorder? = null

    /**
     * Collects the actors from every pattern and keeps the first actor seen for each name. For
     * example, patterns with actors [A, B] and [B, C] give A, B, C.
     */
    fun loadPatterns(patterns: List<LearningPattern>) {
        // Extract unique actors from patterns
        val uniqueActors = patterns
            .flatMap { pattern -> pattern.getActorsSafe() }
            .distinctBy { it.name }
        
        // Sets the pattern lists and the actors, and leaves the selection and the dialogue index
        // as they were.
        _uiState.value = _uiState.value.copy(
            isLoading = false,
            allPatterns = patterns,
            availableActors = uniqueActors,
            error = null
        )
    }

    fun selectCharacter(actor: Actor) {
        _uiState.value = _uiState.value.copy(
            selectedActor = actor,
            showCharacterSelection = false,
            currentDialogueIndex = 0
        )
        
        // Sort patterns by id
        val updatedPatterns = _uiState.value.patterns.sortedBy { it.id }
        // Only the patterns field is sorted. Playback and navigation index into allPatterns, which
        // keeps the order given to loadPatterns.
        _uiState.value = _uiState.value.copy(patterns = updatedPatterns)
    }

    /**
     * Clearing the file first means sendRecordedAudio cannot pick up the previous take. The
     * sentence and the pattern id are stored here so the later send knows which line it scores.
     */
    fun startRecording(context: Context, sentenceText: String, patternId: Int) {
        // Clear previous recording before starting a new one
        _recordedAudioFile.value = null

        _uiState.value = _uiState.value.copy(
            patternId = patternId,
            isRecording = true,
            currentRecordingSentence = sentenceText,
            speechCompareResult = null
        )

        // Each call creates a new recorder, and the field then points only to the newest one.
        audioRecorder = AudioRecorder(context).apply {
            startRecording(
                onFinished = { file ->
                    _recordedAudioFile.value = file
                }
            )
        }
    }

    /**
     * The send starts at once. It finds a file only if onFinished has already run; if not, nothing
     * is sent and currentRecordingSentence stays set.
     */
    fun stopRecording() {
        audioRecorder?.stopRecording()
        
        _uiState.value = _uiState.value.copy(
            isRecording = false
        )

        // Automatically send audio for comparison
        sendRecordedAudio()
    }

    /**
     * Scores the last take against the stored sentence. It stores the result, plays feedback, and
     * on a pass marks the line complete and advances.
     */
    private fun sendRecordedAudio() {
        viewModelScope.launch {
            val file = _recordedAudioFile.value
            val sentenceText = _uiState.value.currentRecordingSentence

            if (file != null && sentenceText != null) {
                // Start loading
                _uiState.value = _uiState.value.copy(isLoadingComparison = true)

                try {
                    val result = getSpeechCompare(sentenceText, file)
                    // A null result adds no score and plays no sound, and only the finally block's
                    // reset takes effect.
                    if (result != null) {
                        val updatedResults = _speechCompareResults.value.toMutableMap()
                        val previousResult = updatedResults[sentenceText]
                        // Progress is sent only for a sentence's first score, so later attempts at
                        // the same line do not repeat this update.
                        if (previousResult == null) {
                            updateProgress()
                        }
                        updatedResults[sentenceText] = result
                        _speechCompareResults.value = updatedResults
                        
                        // The similarity is cut to an Int before the check, so 79.9 gives 79 and
                        // fails, while 80.0 passes.
                        val isCorrect = result.data.similarity_percentage.toInt() >= 80
                        playSound(isCorrect)

                        _uiState.value = _uiState.value.copy(
                            speechCompareResult = result
                        )

                        if (isCorrect) {
                            // A pass sends one more progress update for the stored pattern.
                            _uiState.value.patternId?.let { updateProgress() }

                            // Completion is tracked by pattern id, which is what goToNext checks
                            // before it lets the user move past their line.
                            val updatedCompleted = _uiState.value.completedUserSentences.toMutableSet()
                            _uiState.value.patternId?.let { updatedCompleted.add(it) }
                            _uiState.value = _uiState.value.copy(
                                lastCompletedSentence = sentenceText,
                                completedUserSentences = updatedCompleted
                            )

                            // Handle auto-advancement logic
                            onUserDialogueCompleted()
                        }
                    }
                } catch (e: Exception) {
                    // A failure is shown through error, and the dialogue does not advance.
                    _uiState.value = _uiState.value.copy(
                        error = "Failed to compare speech: ${e.message}"
                    )
                } finally {
                    // End loading and clear states
                    _uiState.value = _uiState.value.copy(
                        isLoadingComparison = false,
                        currentRecordingSentence = null
                    )
                }
            }
        }
    }

    /**
     * Builds the dialogue player on first use and reuses it after that. onCleared releases it and
     * sets it to null.
     */
    private fun getPlayer(): ExoPlayer? {
        if (player == null) {
            player = ExoPlayer.Builder(context).build()
        }
        return player
    }

    fun playSound(correct: Boolean) {
        // Reuses the feedback player between calls. Clearing its items first means the new sound
        // replaces any sound still queued.
        val player = feedbackPlayer ?: ExoPlayer.Builder(context).build().also { feedbackPlayer = it }

        // Feedback sounds use their own player, so they neither cut off nor get cut off by a
        // dialogue clip.
        player.clearMediaItems()

        if (correct) {
            player.setMediaItem(MediaItem.fromUri("asset:///correct_match.mp3"))
        } else if (!correct) {
            player.setMediaItem(MediaItem.fromUri("asset:///wrong_match.mp3"))
        }
        player.prepare()
        player.volume = 0.5f
        player.volume = 0.5f
        player.play()
    }

    /**
     * Retries up to maxRetries times with delays doubling from initialDelayMs. With the defaults
     * it waits 2000 ms, then 4000 ms, and the third failure sets error without a further
     * wait.
     */
    private fun updateProgress(
        maxRetries: Int = 3,
        initialDelayMs: Long = 2000L,
        backoffMultiplier: Double = 2.0
    ) {
        viewModelScope.launch {
            // A call with no patternId set sends nothing. Each call starts its own coroutine, so
            // several calls for one line each send their own update.
            val patternId = _uiState.value.patternId ?: return@launch

            var currentDelay = initialDelayMs
            var attempts = 0

            while (attempts < maxRetries) {
                val result = runCatching {
                    learningRepository.updateUserPatternProgress(patternId)
                }

                if (result.isSuccess) {
                    println("\u2705 Progress updated successfully for $patternId (attempt ${attempts + 1})")
                    return@launch
                } else {
                    val error = result.exceptionOrNull()
                    if (error != null) {
                        // A failed runCatching always carries an exception, so each failure counts
                        // as one attempt.
                        attempts++
                        if (attempts == maxRetries) {
                            _uiState.value = _uiState.value.copy(
                                error = "Failed to update progress after $maxRetries attempts: ${error.message}"
                            )
                            println("\u274c Giving up after $maxRetries attempts for patternId=$patternId")
                        } else {
                            println("\u26a0\ufe0f Retry #$attempts failed for $patternId, retrying in $currentDelay ms")
                            delay(currentDelay)
                            // The delay is multiplied and then cut to a Long, so with the defaults
                            // 2000 becomes 4000.
                            currentDelay = (currentDelay * backoffMultiplier).toLong()
                        }
                    }
                }
            }
        }
    }

    /**
     * Drops the take and its sentence, so a later stopRecording finds nothing to send.
     */
    fun clearRecordedAudio() {
        _recordedAudioFile.value = null
        _uiState.value = _uiState.value.copy(
            currentRecordingSentence = null
        )
    }

    fun getSpeechResultForSentence(sentenceText: String): SpeechCompare? {
        // Looks the score up by exact sentence text and returns null if that text has not been
        // scored.
        return _speechCompareResults.value[sentenceText]
    }

    fun isSentenceCompleted(sentenceText: String?): Boolean {
        // A missing or null sentence counts as 0, so it is never complete. The 80 threshold is the
        // same as in sendRecordedAudio.
        return (_speechCompareResults.value[sentenceText]?.data?.similarity_percentage
            ?.toInt() ?: 0) >= 80
    }

    fun setNodeExpanded(sentenceText: String?, expanded: Boolean) {
        // A null sentence leaves the set unchanged, but the state is still published again.
        val current = _uiState.value.expandedNodes.toMutableSet()
        if (sentenceText != null) {
            if (expanded) current.add(sentenceText)
            else current.remove(sentenceText)
        }
        _uiState.value = _uiState.value.copy(expandedNodes = current)
    }

    fun isNodeExpanded(sentenceText: String?): Boolean {
        return _uiState.value.expandedNodes.contains(sentenceText)
    }

    /**
     * Only ever expands a node, and a null sentence is ignored.
     */
    fun autoExpandNextSentence(sentenceText: String?) {
        sentenceText?.let { setNodeExpanded(it, true) }
    }

    fun clearLastCompletedSentence() {
        _uiState.value = _uiState.value.copy(
            lastCompletedSentence = null
        )
    }

    /**
     * Always starts from the first line, whatever index was reached before.
     */
    fun startRoleplaySequence() {
        _uiState.value = _uiState.value.copy(
            currentDialogueIndex = 0,
            isPlayingSequence = true
        )
        playNextDialogue()
    }

    /**
     * Drives the automatic sequence. Past the last line it shows the congratulation; on the user's
     * line it stops and waits for speech; on another actor's line it plays the clip. For example,
     * with 3 patterns, index 3 ends the sequence.
     */
    fun playNextDialogue() {
        val index = _uiState.value.currentDialogueIndex
        val allPatterns = _uiState.value.allPatterns
        val selectedActor = _uiState.value.selectedActor

        if (index >= allPatterns.size) {
            updateProgress()
            _uiState.value = _uiState.value.copy(
                isPlayingSequence = false,
                showCongratulation = true
            )
            return
        }

        val currentPattern = allPatterns[index]
        // patternId is set before any progress update, so each update targets the line now shown.
        _uiState.value = _uiState.value.copy(patternId = currentPattern.id)
        val actorName = currentPattern.content.actor

        // Turns are chosen by comparing the actor's name with the selected actor's name.
        if (actorName == selectedActor?.name) {
            // Update progress for user's turn
            updateProgress()
            _uiState.value = _uiState.value.copy(
                isPlayingSequence = false,
                currentUserDialogue = currentPattern,
                speechCompareResult = null // Clear any previous speech comparison results
            )
        } else {
            // Update progress for the character's turn
            updateProgress()
            // Clear any speech comparison results from previous user's turn
            _uiState.value = _uiState.value.copy(
                speechCompareResult = null
            )
            playAudioAndContinue(currentPattern)
        }
    }

    private fun playAudioAndContinue(pattern: LearningPattern) {
        val player = getPlayer() ?: return
        player.clearMediaItems()
        // A line without audio gets the same pause as a clip's end, then the sequence moves on.
        val audio = pattern.content.audio ?: run {
            advanceJob = viewModelScope.launch {
                delay(3000)
                _uiState.value = _uiState.value.copy(
                    currentDialogueIndex = _uiState.value.currentDialogueIndex + 1,
                    isPlayingSequence = false
                )
                playNextDialogue()
            }
            return
        }
        player.setMediaItem(MediaItem.fromUri(audio))
        _uiState.value = _uiState.value.copy(isPlayingSequence = true)

        // Drops the previous clip's listener so that only this clip's end can move the sequence
        // on.
        sequenceListener?.let { player.removeListener(it) }
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                when (state) {
                    Player.STATE_READY -> {
                        _uiState.value = _uiState.value.copy(isPlayingSequence = true)
                    }
                    Player.STATE_ENDED -> {
                        // The listener detaches itself, so it fires for this clip's end only once.
                        player.removeListener(this)
                        // Only continue if still playing sequence
                        if (_uiState.value.isPlayingSequence) {
                            val nextIndex = _uiState.value.currentDialogueIndex + 1
                            val allPatterns = _uiState.value.allPatterns
                            val selectedActor = _uiState.value.selectedActor
                            
                            // Check if next pattern is player's turn
                            val nextPattern = allPatterns.getOrNull(nextIndex)
                            // The null check keeps the last line from counting as the user's turn.
                            val isPlayerTurn = nextPattern?.content?.actor == selectedActor?.name && nextPattern != null
                            
                            if (isPlayerTurn) {
                                // Update progress when moving to player's turn
                                updateProgress()
                            }
                            
                            // The job is stored in advanceJob, which lets pauseSequence cancel the
                            // 3 s gap before the index moves.
                            advanceJob = viewModelScope.launch {
                                delay(3000)
                                // Update index and continue sequence
                                _uiState.value = _uiState.value.copy(
                                    currentDialogueIndex = nextIndex,
                                    isPlayingSequence = false
                                )
                                // Continue with next dialogue
                                playNextDialogue()
                            }
                        } else {
                            // Sequence was paused, just update state
                            _uiState.value = _uiState.value.copy(isPlayingSequence = false)
                        }
                    }
                    Player.STATE_BUFFERING -> {
                        // Buffering keeps the flag true, so a slow load does not look like a pause
                        // to the end handler.
                        _uiState.value = _uiState.value.copy(isPlayingSequence = true)
                    }
                }
            }
        }.also { sequenceListener = it })
        player.prepare()
        player.play()
    }

    /**
     * Plays one line for manual navigation or resume. With continueSequence set, the clip's end
     * leads to goToNext after 1 s, which moves on only if the current line is not an unfinished
     * user line.
     */
    private fun playAudioForPattern(pattern: LearningPattern, continueSequence: Boolean = true) {
        val player = getPlayer() ?: return
        player.clearMediaItems()
        // A line without audio ends at once, as a clip's end would.
        val audio = pattern.content.audio ?: run {
            // A line with no audio waits 1 s and moves on, as it would at the end of a clip.
            if (continueSequence) viewModelScope.launch { delay(1000); goToNext() }
            _uiState.value = _uiState.value.copy(isPlayingSequence = false)
            return
        }
        player.setMediaItem(MediaItem.fromUri(audio))
        _uiState.value = _uiState.value.copy(isPlayingSequence = true)

        sequenceListener?.let { player.removeListener(it) }
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                when (state) {
                    Player.STATE_READY -> {
                        _uiState.value = _uiState.value.copy(isPlayingSequence = true)
                    }
                    Player.STATE_ENDED -> {
                        player.removeListener(this)
                        // Only continue if we want to continue the sequence and it's not paused
                        if (continueSequence && _uiState.value.isPlayingSequence) {
                            viewModelScope.launch {
                                delay(1000) // Shorter delay for manual navigation
                                // Continue to next pattern instead of just stopping
                                goToNext()
                            }
                        }
                        // The flag is cleared after the delayed goToNext has been launched.
                        // goToNext resets it again for the line it moves to.
                        _uiState.value = _uiState.value.copy(isPlayingSequence = false)
                    }
                    Player.STATE_BUFFERING -> {
                        _uiState.value = _uiState.value.copy(isPlayingSequence = true)
                    }
                }
            }
        }.also { sequenceListener = it })
        player.prepare()
        player.play()
    }

    /**
     * Moves past the user's line and resumes automatic playback from the next line.
     */
    fun onUserDialogueCompleted() {
        _uiState.value = _uiState.value.copy(
            currentDialogueIndex = _uiState.value.currentDialogueIndex + 1,
            currentUserDialogue = null
        )
        // Continue automatic playback
        playNextDialogue()
    }

    /**
     * Cancels any pending 3 s advance. stop and clearMediaItems drop the clip, so resuming replays
     * the line from the start instead of continuing mid-clip.
     */
    fun pauseSequence() {
        _uiState.value = _uiState.value.copy(isPlayingSequence = false)
        advanceJob?.cancel()

        // Pause and stop the player as well
        getPlayer()?.pause()
        getPlayer()?.stop()
        getPlayer()?.clearMediaItems()
    }

    /**
     * Another actor's line replays from the start with continueSequence false, so playback stops
     * after that clip. The user's line just waits for a recording.
     */
    fun resumeSequence() {
        // Check current state to determine what to resume
        val currentIndex = _uiState.value.currentDialogueIndex
        val allPatterns = _uiState.value.allPatterns
        val selectedActor = _uiState.value.selectedActor

        val currentPattern = allPatterns.getOrNull(currentIndex)
        val actorName = currentPattern?.content?.actor

        if (actorName != selectedActor?.name) {
            // NPC's turn - restart audio
            _uiState.value = _uiState.value.copy(isPlayingSequence = true)
            currentPattern?.let { playAudioForPattern(it, false) }
        } else {
            // User's turn - show dialogue input
            _uiState.value = _uiState.value.copy(
                isPlayingSequence = false
            )
        }
    }

    fun restartSequence() {
        _uiState.value = _uiState.value.copy(
            currentDialogueIndex = 0,
            isPlayingSequence = false,
            currentUserDialogue = null,
            speechCompareResult = null // Clear any speech comparison results
        )

        // Stop any currently playing audio
        getPlayer()?.stop()
    }

    /**
     * Clears the actor and the playback state but keeps the loaded patterns, so selectCharacter
     * can follow directly.
     */
    fun showCharacterSelection() {
        _uiState.value = _uiState.value.copy(
            selectedActor = null,
            showCharacterSelection = true,
            currentDialogueIndex = 0,
            isPlayingSequence = false,
            currentUserDialogue = null
        )
    }

    fun dismissError() {
        _uiState.value = _uiState.value.copy(
            error = null
        )
    }

    fun navigateBackToActivities() {
        // A fresh state also drops allPatterns and availableActors, so loadPatterns must run again.
        // Speech results and the player are kept.
        _uiState.value = RoleplayUiState()
    }

    /**
     * Does nothing on the first line. Going back to another actor's line plays it and then steps
     * forward again through goToNext. For example, moving from index 2 back to an actor's line at
     * 1 plays it, and 1 s after it ends the index is 2 again.
     */
    fun goToPrevious() {
        val currentIndex = _uiState.value.currentDialogueIndex
        if (currentIndex > 0) {
            val previousIndex = currentIndex - 1
            val allPatterns = _uiState.value.allPatterns
            val selectedActor = _uiState.value.selectedActor
            
            val previousPattern = allPatterns.getOrNull(previousIndex)
            _uiState.value = _uiState.value.copy(
                currentDialogueIndex = previousIndex,
                isPlayingSequence = false,
                currentUserDialogue = null,
                speechCompareResult = null // Clear any speech comparison results
            )
            
            // If previous pattern is NPC turn, play audio automatically
            if (previousPattern != null && previousPattern.content.actor != selectedActor?.name) {
                playAudioForPattern(previousPattern)
            }
        }
    }

    fun goToNext() {
        val currentIndex = _uiState.value.currentDialogueIndex
        val allPatterns = _uiState.value.allPatterns
        val selectedActor = _uiState.value.selectedActor
        val userCompleted = _uiState.value.completedUserSentences

        // Blocks moving past the last line. With 4 patterns, index 3 stays put, and an empty list
        // never moves.
        if (currentIndex < allPatterns.size - 1) {
            val currentPattern = allPatterns[currentIndex]
            val isUserTurn = currentPattern.content.actor == selectedActor?.name
            val patternCompleted = userCompleted.contains(currentPattern.id)

            // Allow if it's not the userTurn OR the pattern is completed
            if (!isUserTurn || patternCompleted) {
                val nextIndex = currentIndex + 1
                val nextPattern = allPatterns.getOrNull(nextIndex)

                _uiState.value = _uiState.value.copy(
                    currentDialogueIndex = nextIndex,
                    isPlayingSequence = false,
                    currentUserDialogue = null,
                    speechCompareResult = null // Clear speech comparison results
                )

                if (nextPattern != null && nextPattern.content.actor != selectedActor?.name) {
                    // continueSequence makes other actors' lines chain forward one after another
                    // until a user line stops them.
                    playAudioForPattern(nextPattern, continueSequence = true)
                }
            }
        }
    }

    /**
     * Stops any recording still running and releases both players, so no audio keeps playing after
     * the screen is gone.
     */
    override fun onCleared() {
        super.onCleared()
        audioRecorder?.stopRecording()
        player?.release()
        player = null
        feedbackPlayer?.release()
        feedbackPlayer = null
    }
}
