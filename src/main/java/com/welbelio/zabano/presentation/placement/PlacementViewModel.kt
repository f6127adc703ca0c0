/*
 * Drives the placement test through PlacementRepository and publishes it as a single
 * PlacementUiState flow. start runs at creation, and each answer goes through applyResponse, which
 * replaces the question, status and results with whatever the server returned. Spoken prompts come
 * from GetMessageTts as a URL that is cached for the current question. They play on one ExoPlayer,
 * which is built on first use and released in onCleared.
 */
package com.welbelio.zabano.presentation.placement

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.welbelio.zabano.data.remote.dto.responses.PlacementRunResponse
import com.welbelio.zabano.domain.repository.PlacementRepository
import com.welbelio.zabano.domain.usecases.education.GetMessageTts
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Runs the placement test: starts a session, sends each spoken answer, and reads the question
 * prompt aloud on request.
 */
@HiltViewModel
class PlacementViewModel @Inject constructor(
    private val repository: PlacementRepository,
    private val getMessageTts: GetMessageTts,
    @ApplicationContext private val context: Context
) : ViewModel() {

    /**
     * Only this class writes the state; the screen collects the read-only view.
     */
    private val _uiState = MutableStateFlow(PlacementUiState())
    val uiState: StateFlow<PlacementUiState> = _uiState.asStateFlow()

    private var player: ExoPlayer? = null

    // The spoken prompt's URL, kept per question so a replay does not ask for it again.
    private var ttsQuestionId: Int? = null
    private var ttsUrl: String? = null

    /**
     * Creating the view model is enough to begin a run; start can also be called again later.
     */
    init {
        start()
    }

    /**
     * Starts a new run; the server answers with the first question.
     */
    fun start() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }
            try {
                applyResponse(repository.run())
            } catch (e: Exception) {
                // A failure keeps the previous session and question fields, clearing only the
                // loading flag and setting the message.
                _uiState.update { it.copy(isLoading = false, error = e.message ?: "Unknown error occurred") }
            }
        }
    }

    /**
     * Sends the recorded answer to the question on screen; the reply brings the next question or
     * the results. Nothing is sent before a question has arrived.
     */
    fun submitAnswer(file: File) {
        // The ids are read before launching, so the answer goes to the question that was on screen
        // at tap time.
        val state = _uiState.value
        val sessionId = state.sessionId ?: return
        val questionId = state.questionId ?: return
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }
            try {
                applyResponse(repository.submit(sessionId, questionId, file))
            } catch (e: Exception) {
                _uiState.update { it.copy(isLoading = false, error = e.message ?: "Unknown error occurred") }
            }
        }
    }

    /**
     * Every field comes from the response. With no question, as when the run is over, id, skill
     * and prompt become null, while progress falls back to its previous value if the response
     * omits it.
     */
    private fun applyResponse(response: PlacementRunResponse) {
        _uiState.update {
            it.copy(
                status = response.status,
                sessionId = response.session_id,
                questionId = response.question?.id,
                skill = response.question?.skill,
                prompt = response.question?.prompt,
                progress = response.progress ?: it.progress,
                completedResults = response.results,
                isLoading = false,
                error = null
            )
        }
    }

    /**
     * Plays the prompt of the question on screen, or stops it while it plays.
     */
    fun toggleTts() {
        if (_uiState.value.isPlayingTts) {
            stopTts()
            return
        }
        val state = _uiState.value
        val prompt = state.prompt ?: return
        viewModelScope.launch {
            // The cached URL is reused only for the same question id; a new question triggers a
            // GetMessageTts call, and a blank result counts as a failure.
            val url = if (ttsQuestionId == state.questionId && ttsUrl != null) ttsUrl
            else getMessageTts(prompt).takeIf { it.isNotBlank() }
            if (url == null) {
                _uiState.update { it.copy(error = "پخش صدا ممکن نشد") }
                return@launch
            }
            // The cache is written only once a usable URL exists, so a failed fetch leaves the old
            // entry in place.
            ttsQuestionId = state.questionId
            ttsUrl = url
            getPlayer().apply {
                setMediaItem(MediaItem.fromUri(url))
                prepare()
                play()
            }
            // The flag is raised after play is requested; the listener from getPlayer lowers it at
            // STATE_ENDED, and stopTts lowers it on demand.
            _uiState.update { it.copy(isPlayingTts = true) }
        }
    }

    fun stopTts() {
        player?.stop()
        _uiState.update { it.copy(isPlayingTts = false) }
    }

    /**
     * Built once and reused, with the listener attached only at creation, so replays do not stack
     * up listeners.
     */
    private fun getPlayer(): ExoPlayer = player ?: ExoPlayer.Builder(context).build().also { newPlayer ->
        newPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) {
                    _uiState.update { it.copy(isPlayingTts = false) }
                }
            }
        })
        player = newPlayer
    }

    override fun onCleared() {
        super.onCleared()
        // Releasing frees the player's resources; setting it to null means a later getPlayer would
        // build a new one.
        player?.release()
        player = null
    }
}
