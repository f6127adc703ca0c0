/*
 * Runs a repeat-and-compare exercise. The UI loads a pattern, records a spoken attempt at one
 * sentence, and on stop the recording is sent with that sentence's text to be scored for
 * similarity. Scores are kept per sentence text. A score of 80 or more counts as passed: it plays
 * a success sound, starts a progress update with retries, and once every sentence of the pattern
 * has passed, it raises a congratulation flag. uiState carries the shared state: the recording
 * flag, the current sentence, loading and error fields, and which nodes are expanded. Sending
 * relies on startRecording having stored the sentence and on the recorder's callback having
 * delivered a file.
 */
package com.welbelio.zabano.presentation.learning_patterns

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.welbelio.zabano.data.remote.dto.responses.SpeechCompare
import com.welbelio.zabano.domain.model.LearningPattern
import com.welbelio.zabano.domain.repository.LearningRepository
import com.welbelio.zabano.domain.usecases.cms.GetSpeechCompare
import com.welbelio.zabano.services.AudioRecorder
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class RepeatAndCompareViewModel @Inject constructor(
    private val getSpeechCompare: GetSpeechCompare,
    private val learningRepository: LearningRepository,
    val context: Context
) : ViewModel() {

    /**
     * Every update copies the current value, so fields not named in a copy keep their previous
     * values.
     */
    private val _uiState = MutableStateFlow(RepeatAndCompareUiState())
    val uiState: StateFlow<RepeatAndCompareUiState> = _uiState.asStateFlow()

    /**
     * Only the recorder's callback sets this. It is null again after a result is processed, or
     * when a new recording starts.
     */
    private val _recordedAudioFile = MutableStateFlow<File?>(null)
    val recordedAudioFile: StateFlow<File?> = _recordedAudioFile.asStateFlow()

    /**
     * Keyed by exact sentence text, so sentences with identical text share one entry, and a new
     * attempt overwrites the earlier score.
     */
    private val _speechCompareResults = MutableStateFlow<Map<String, SpeechCompare>>(emptyMap())
    val speechCompareResults: StateFlow<Map<String, SpeechCompare>> = _speechCompareResults.asStateFlow()

    /**
     * A new recorder replaces this on each startRecording call; it is kept so stopRecording and
     * onCleared can reach the active one.
     */
    private var audioRecorder: AudioRecorder? = null

    /**
     * Created on first use by getPlayer and released in onCleared.
     */
    private var player: ExoPlayer? = null

    /**
     * Earlier results and expanded nodes are left as they are; only the pattern, loading and error
     * fields change.
     */
    fun loadPattern(pattern: LearningPattern) {
        _uiState.value = _uiState.value.copy(
            pattern = pattern,
            isLoading = false,
            error = null
        )
    }

    // ✅ Start recording with specific sentence context
    fun startRecording(context: Context, sentenceText: String , patternId: Int) {
        // A recording of another sentence still running is stopped first, so its recorder frees
        // the microphone.
        if (_uiState.value.isRecording) audioRecorder?.stopRecording()
        // Clear previous recording
        _recordedAudioFile.value = null
        // The patternId stored here is what updateProgress later reads, and
        // currentRecordingSentence is the key the score is filed under.
        _uiState.value = _uiState.value.copy(
            patternId = patternId,
            isRecording = true,
            currentRecordingSentence = sentenceText
        )

        // A fresh recorder is created per recording.
        val recorder = AudioRecorder(context)
        audioRecorder = recorder

        // Until this callback fires, _recordedAudioFile stays null and sendRecordedAudio sends
        // nothing.
        recorder.startRecording { file ->
            _recordedAudioFile.value = file
        }
    }

    fun stopRecording() {
        // The isRecording flag is cleared below even when no recorder exists.
        audioRecorder?.stopRecording()
        _uiState.value = _uiState.value.copy(isRecording = false)

        // Send recorded audio immediately after stopping
        sendRecordedAudio()
    }

    private fun sendRecordedAudio() {
        viewModelScope.launch {
            // File and sentence are read when the coroutine runs, not when stopRecording was
            // called.
            val file = _recordedAudioFile.value
            val sentenceText = _uiState.value.currentRecordingSentence

            // If either is missing, the call returns silently and isLoadingComparison is never
            // set.
            if (file != null && sentenceText != null) {
                _uiState.value = _uiState.value.copy(isLoadingComparison = true)

                try {
                    // ✅ Compare against the sentence that was being recorded
                    val response = getSpeechCompare(sentenceText, file)
                    // A null response skips scoring, leaving the results, sound and flags
                    // unchanged.
                    if (response != null) {
                        val currentResults = _speechCompareResults.value.toMutableMap()
                        // The first result for a sentence triggers a progress update whatever its
                        // score.
                        if (currentResults[sentenceText] == null) {
                            println(response)
                            updateProgress()
                        }
                        currentResults[sentenceText] = response
                        _speechCompareResults.value = currentResults

                        // The score goes through toInt before the check: 80 passes, 79 fails.
                        val ok = response.data.similarity_percentage.toInt() >= 80
                        playSound(ok)
                        if (ok) {
                            _uiState.value = _uiState.value.copy(
                                lastCompletedSentence = sentenceText
                            )
                            updateProgress()
                        }
                        // Checked after the map is updated, so the sentence just scored counts
                        // toward completion.
                        val patternComplete = checkPatternCompletion()
                        if (patternComplete) {
                            _uiState.value = _uiState.value.copy(
                                showCongratulation = true
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from the comparison lands in error, and the stored results
                    // stay as they were.
                    _uiState.value = _uiState.value.copy(
                        error = "Failed to process speech: ${e.message}"
                    )
                } finally {
                    // Runs on success, null response and failure alike, so the processing flag is
                    // always reset; the recording and sentence are cleared only if no newer
                    // recording has replaced them.
                    _uiState.value = _uiState.value.copy(isLoadingComparison = false)
                    // Clear audio file after processing
                    if (_recordedAudioFile.value === file) clearRecordedAudio()
                }
            }
        }
    }

    /**
     * Sentences with no result count as 0. For example, scores of 85, 92 and 70 give false. A null
     * or empty sentence list also gives false.
     */
    private fun checkPatternCompletion(): Boolean {
        val pattern = _uiState.value.pattern ?: return false
        val content = pattern.content.sentences ?: return false
        val results = _speechCompareResults.value

        return content.all { sentence ->
            val result = results[sentence.text]
            val similarity = result?.data?.similarity_percentage?.toInt() ?: 0
            similarity >= 80
        } && content.isNotEmpty()
    }

    /**
     * The player is built on the first call with the injected context, and the same instance is
     * returned after that.
     */
    fun getPlayer(): ExoPlayer? {
        if (player == null) {
            val mediaItems = mutableListOf(
                MediaItem.fromUri("asset:///wrong_match.mp3")
            )
            player = ExoPlayer.Builder(context).build()
        }
        return player
    }

    fun playSound(correct: Boolean) {
        val p = getPlayer() ?: return
        // Clearing and setting a single item means each call plays only the latest sound.
        p.clearMediaItems()
        if (correct) {
            p.setMediaItem(MediaItem.fromUri("asset:///correct_match.mp3"))
        } else if (!correct) {
            p.setMediaItem(MediaItem.fromUri("asset:///wrong_match.mp3"))
        }
        p.prepare()
        p.volume = 0.5f
        p.volume = 0.5f
        p.play()
    }

    /**
     * With the defaults there are three attempts, with waits of 2000 ms and then 4000 ms between
     * them. After the third failure, error is set and there is no wait.
     */
    private fun updateProgress(
        maxRetries: Int = 3,
        initialDelay: Long = 2000L, // 2 seconds
        backoffFactor: Double = 2.0
    ) {
        viewModelScope.launch {
            // Without a patternId stored by startRecording, no request is made.
            val patternId = _uiState.value.patternId ?: return@launch
            var currentDelay = initialDelay

            repeat(maxRetries) { attempt ->
                val result = runCatching {
                    // getOrThrow turns a failed result into an exception, which runCatching
                    // captures so it can be retried.
                    learningRepository.updateUserPatternProgress(patternId).getOrThrow()
                }
                if (result.isSuccess) {
                    return@launch
                }

                result.exceptionOrNull()?.let { error ->
                    if (attempt == maxRetries - 1) {
                        // Last attempt failed
                        _uiState.value = _uiState.value.copy(
                            error = "Failed to update progress after $maxRetries attempts: ${error.message}"
                        )
                    } else {
                        delay(currentDelay)
                        // The delay doubles with the default factor of 2.0: 2000 becomes 4000.
                        currentDelay = (currentDelay * backoffFactor).toLong()
                    }
                }
            }
        }
    }

    // ✅ Clear recorded audio after processing
    fun clearRecordedAudio() {
        // The send coroutine calls this only when the file it processed is still the current one.
        _recordedAudioFile.value = null
        _uiState.value = _uiState.value.copy(currentRecordingSentence = null)
    }

    fun dismissError() {
        _uiState.value = _uiState.value.copy(error = null)
    }

    // ✅ Get compare result for specific sentence
    fun getSpeechResultForSentence(sentenceText: String): SpeechCompare? {
        // Returns null for sentences never scored, matched by exact text.
        return _speechCompareResults.value[sentenceText]
    }

    // ✅ Check if specific sentence is completed
    fun isSentenceCompleted(sentenceText: String): Boolean {
        val result = _speechCompareResults.value[sentenceText]
        // Uses the same conversion and the same 80 threshold as sendRecordedAudio, so per-sentence
        // completion agrees with the completion check.
        val similarity = result?.data?.similarity_percentage?.toInt() ?: 0
        return similarity >= 80
    }

    // ✅ Navigation functions
    fun navigateBackToActivities() {
    }


    // ✅ Node expansion functions
    fun setNodeExpanded(sentenceText: String, expanded: Boolean) {
        // A copy is edited, so the set held by the previous state is left unchanged.
        val currentExpanded = _uiState.value.expandedNodes.toMutableSet()
        if (expanded) {
            currentExpanded.add(sentenceText)
        } else {
            currentExpanded.remove(sentenceText)
        }
        _uiState.value = _uiState.value.copy(expandedNodes = currentExpanded)
    }

    /**
     * Reads the current snapshot only; callers must re-query after state changes.
     */
    fun isNodeExpanded(sentenceText: String): Boolean {
        return _uiState.value.expandedNodes.contains(sentenceText)
    }

    // ✅ Expands the node of the given sentence
    fun autoExpandNextSentence(sentenceText: String) {
        // Sets two separate fields: the node is added to expandedNodes and also becomes
        // autoExpandedSentence.
        setNodeExpanded(sentenceText, true)
        updateExpandedSentence(sentenceText)
    }

    /**
     * Makes this sentence the single expanded node on the path, replacing any other.
     */
    fun updateExpandedSentence(sentenceText: String) {
        // Holds one sentence at a time, so a second call replaces the first; expandedNodes is not
        // touched.
        _uiState.value = _uiState.value.copy(autoExpandedSentence = sentenceText)
    }

    fun collapseSentence() {
        // Clears only the single auto-expanded sentence; entries in expandedNodes remain.
        _uiState.value = _uiState.value.copy(autoExpandedSentence = null)
    }

    override fun onCleared() {
        super.onCleared()
        // Stop a recording still in progress so the microphone is freed
        if (_uiState.value.isRecording) audioRecorder?.stopRecording()
        audioRecorder = null
        // Release the sound player
        player?.release()
        // Setting this to null means any later getPlayer call would build a fresh player.
        player = null
    }
}
