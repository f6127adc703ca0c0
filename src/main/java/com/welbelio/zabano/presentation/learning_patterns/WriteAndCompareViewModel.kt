/*
 * Holds the state of a write-and-compare exercise: a UI state, a per-sentence writing progress map
 * and a set of completed sentence keys, each exposed as a read-only StateFlow. startWriting must
 * come first, because it stores the pattern id on the sentence's progress. submitAnswer then
 * compares and records the answer, and on a correct one marks the sentence completed and reports
 * progress to the repository in a retrying coroutine, but only if that pattern id was stored.
 * Every answer also plays a sound through one lazily built ExoPlayer that is released when the
 * ViewModel is cleared.
 */
package com.welbelio.zabano.presentation.learning_patterns

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.welbelio.zabano.domain.model.LearningPattern
import com.welbelio.zabano.domain.repository.LearningRepository
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class WriteAndCompareViewModel @Inject constructor(
    private val learningRepository: LearningRepository,
    val context: Context
) : ViewModel() {

    /**
     * Patterns, loading flag, error text, expanded node keys and the last completed sentence key
     * live in this one state, and every change goes through copy so collectors receive a new
     * value.
     */
    private val _uiState = MutableStateFlow(WriteAndCompareUiState())
    val uiState: StateFlow<WriteAndCompareUiState> = _uiState.asStateFlow()

    // Track writing progress for each sentence (keyed by sentence key)
    private val _writingProgress = MutableStateFlow<Map<String, WritingProgress>>(emptyMap())
    val writingProgress: StateFlow<Map<String, WritingProgress>> = _writingProgress.asStateFlow()

    // Track completed sentences
    private val _completedSentences = MutableStateFlow<Set<String>>(emptySet())
    val completedSentences: StateFlow<Set<String>> = _completedSentences.asStateFlow()

    /**
     * Replaces the pattern list wholesale and clears any earlier error; the progress map and
     * completed set are left untouched.
     */
    fun loadPatterns(patterns: List<LearningPattern>) {
        _uiState.value = _uiState.value.copy(
            isLoading = false,
            patterns = patterns,
            error = null
        )
    }

    fun startWriting(sentenceKey: String, patternId: Int) {
        val currentProgress = _writingProgress.value[sentenceKey] ?: WritingProgress()
        // Only the first call for a key records the pattern id and reports start_writing; later
        // calls, even with a different pattern id, do nothing.
        if (!currentProgress.hasStartedWriting) {
            // A fresh map is built and assigned because changing the current one in place would
            // leave the StateFlow holding an equal value, and nothing would be emitted.
            val newProgress = _writingProgress.value.toMutableMap()
            newProgress[sentenceKey] = currentProgress.copy(
                hasStartedWriting = true,
                patternId = patternId
            )
            _writingProgress.value = newProgress

            updateProgress(patternId , "start_writing")
        }
    }

    fun submitAnswer(sentenceKey: String, userAnswer: String, correctAnswers: List<String>) {
        val currentProgress = _writingProgress.value[sentenceKey] ?: WritingProgress()
        // Both sides are trimmed and compared without case, so " Hello " matches "hello"; an empty
        // correctAnswers list makes every answer wrong.
        val isCorrect = correctAnswers.any {
            it.trim().equals(userAnswer.trim(), ignoreCase = true)
        }

        val newProgress = _writingProgress.value.toMutableMap()
        newProgress[sentenceKey] = currentProgress.copy(
            userAnswer = userAnswer,
            isCorrect = isCorrect,
            hasSubmitted = true
        )
        _writingProgress.value = newProgress



        if (isCorrect) {
            // Mark as completed
            val completedSet = _completedSentences.value.toMutableSet()
            completedSet.add(sentenceKey)
            _completedSentences.value = completedSet

            // Record the last completed sentence
            _uiState.value = _uiState.value.copy(
                lastCompletedSentence = sentenceKey
            )

            // The pattern id comes only from startWriting, so a sentence submitted without it is
            // still marked completed but is never reported to the repository.
            currentProgress.patternId?.let { patternId ->
                updateProgress(patternId, "correct_answer")
            }


            playSound(true)
        } else {

            playSound(false)
        }
    }

    /**
     * Resets the answer fields but keeps hasStartedWriting and patternId, and leaves the key in
     * the completed set.
     */
    fun clearAnswer(sentenceKey: String) {
        val currentProgress = _writingProgress.value[sentenceKey] ?: WritingProgress()
        val newProgress = _writingProgress.value.toMutableMap()
        newProgress[sentenceKey] = currentProgress.copy(
            userAnswer = "",
            isCorrect = false,
            hasSubmitted = false
        )
        _writingProgress.value = newProgress
    }

    fun setNodeExpanded(sentenceKey: String, expanded: Boolean) {
        val currentExpandedNodes = _uiState.value.expandedNodes.toMutableSet()
        if (expanded) {
            currentExpandedNodes.add(sentenceKey)
        } else {
            currentExpandedNodes.remove(sentenceKey)
        }

        _uiState.value = _uiState.value.copy(expandedNodes = currentExpandedNodes)
    }

    fun isNodeExpanded(sentenceKey: String): Boolean {
        return _uiState.value.expandedNodes.contains(sentenceKey)
    }

    fun isSentenceCompleted(sentenceKey: String): Boolean {
        return _completedSentences.value.contains(sentenceKey)
    }

    fun getWritingProgress(sentenceKey: String): WritingProgress? {
        return _writingProgress.value[sentenceKey]
    }

    fun navigateBackToActivities() {

    }
    fun autoExpandNextSentence(sentenceKey: String) {
        setNodeExpanded(sentenceKey, true)
    }



    /**
     * Runs in viewModelScope, so the retry loop is cancelled along with the ViewModel. With the
     * defaults it tries up to three times: the first failure waits 2000 ms, the second waits 4000
     * ms, and the third sets an error message in the UI state and stops.
     */
    private fun updateProgress(patternId: Int, action:String, maxRetries: Int = 3, initialDelay: Long = 2000, backoffFactor: Double = 2.0) {
        viewModelScope.launch {
            var attempt = 0
            var currentDelay = initialDelay


            while (attempt < maxRetries) {

                try {
                    learningRepository.updateUserPatternProgress(patternId)
                    println("✅ Progress updated successfully for $patternId (attempt ${attempt + 1})")
                    return@launch // Success, exit the coroutine
                } catch (e: Throwable) {
                    if (attempt == maxRetries - 1) {
                        _uiState.value = _uiState.value.copy(error = "Failed to update progress after $maxRetries attempts: ${e.message}")
                        println("❌ Giving up after $maxRetries attempts for patternId=$patternId")
                        break
                    }

                    attempt++
                    println("⚠️ Retry #$attempt failed for $patternId, retrying in $currentDelay ms")
                    delay(currentDelay)
                    currentDelay = (currentDelay * backoffFactor).toLong()
                }
            }
        }
    }

    private var player: ExoPlayer? = null

    /**
     * Builds the player on first use and reuses it afterwards; onCleared releases it and sets the
     * field back to null.
     */
    private fun getPlayer(): ExoPlayer? {
        if (player == null) {
            player = ExoPlayer.Builder(context).build()
        }
        return player
    }

    fun playSound(correct: Boolean) {
        val player = getPlayer() ?: return

        // The previous clip is removed before the new one is set, so each answer plays only its
        // own sound.
        player.clearMediaItems()

        when {
            correct -> {
                val uri = "asset:///correct_match.mp3"
                val mediaItem = MediaItem.fromUri(uri)
                player.setMediaItem(mediaItem)
            }
            !correct -> {
                val uri = "asset:///wrong_match.mp3"
                val mediaItem = MediaItem.fromUri(uri)
                player.setMediaItem(mediaItem)
            }
        }

        player.prepare()
        player.volume = 0.5f
        player.volume = 0.5f
        player.play()
    }






    fun dismissError() {
        _uiState.value = _uiState.value.copy(error = null)
    }

    fun clearLastCompletedSentence() {
        _uiState.value = _uiState.value.copy(lastCompletedSentence = null)
    }

    override fun onCleared() {
        super.onCleared()
        player?.release()
        player = null
    }
}
