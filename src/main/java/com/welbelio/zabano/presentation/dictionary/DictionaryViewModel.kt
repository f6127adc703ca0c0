/*
 * Holds the dictionary screen's state for clip search, sentence grammar, pronunciation, video
 * playback and flashcard saving. Search terms live in saved-state-backed Compose state, set
 * together by an UpdateSearchQuery event and read by searchClip when a SearchClip event launches a
 * query in viewModelScope. Results and progress go into one DictionaryState flow, whose separate
 * uiEvent and grammarUiEvent fields let clip search and grammar lookup move through their statuses
 * independently. The grammar, pronunciation and flashcard functions suspend, so the caller must
 * run them in its own coroutine, while playVideo drives the injected Player directly.
 */
package com.welbelio.zabano.presentation.dictionary

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.saveable
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.google.gson.Gson
import com.welbelio.zabano.data.remote.dto.requests.AddFlashCard
import com.welbelio.zabano.domain.model.Clip
import com.welbelio.zabano.domain.usecases.cms.GetClip
import com.welbelio.zabano.domain.usecases.cms.GetGrammar
import com.welbelio.zabano.domain.usecases.cms.GetTextPronunciation
import com.welbelio.zabano.domain.usecases.education.AddMovieFlashCard
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class DictionaryViewModel @Inject constructor(
    val getClip: GetClip,
    private  val getGrammar: GetGrammar,
    val player: Player,
    val savedStateHandle:SavedStateHandle,
    val getTextPronunciation : GetTextPronunciation,
    val addMovieFlashCard: AddMovieFlashCard
):ViewModel(){

    /**
     * Each update copies the current state, so clip fields and grammar fields survive changes made
     * to the other.
     */
    private val _state = MutableStateFlow(DictionaryState())
    val state: StateFlow<DictionaryState> = _state.asStateFlow()

    /**
     * saveable stores the value in the SavedStateHandle so it is restored after process
     * recreation; it stays null until an UpdateSearchQuery event sets it.
     */
    var searchQuery by savedStateHandle.saveable {
        mutableStateOf<String?>(null)
    }
    var posQuery by savedStateHandle.saveable {
        mutableStateOf<String?>(null)
    }
    var episodeQuery by savedStateHandle.saveable {
        mutableStateOf<String?>(null)
    }

    /**
     * Returns grammar lookup to its starting status and leaves clip results untouched.
     */
    fun resetGrammar(){
        // Clear values
        _state.update {
            it.copy(
                grammarUiEvent = DictionaryUiEvent.Initial,
                grammar = null
            )
        }
    }


    fun onEvent(event: DictionaryEvent) {
        when (event) {
            is DictionaryEvent.UpdateSearchQuery -> {
                // The snapshot applies all three writes together, so observers never see a new
                // query paired with a stale pos or episode.
                Snapshot.withMutableSnapshot {
                    searchQuery = event.searchQuery
                    posQuery = event.pos
                    episodeQuery = event.episode
                }
            }

            is DictionaryEvent.SearchClip -> {
                searchClip()

            }
            is DictionaryEvent.RefreshSearch -> {
                refreshSearch()
            }

        }
    }

    /**
     * Replaces whatever the player had loaded; setting playWhenReady before prepare lets playback
     * begin as soon as buffering finishes.
     */
    fun playVideo(url:String){
        val mediaItem = MediaItem.fromUri(url)
        player.setMediaItem(mediaItem)
        player.playWhenReady = true
        player.prepare()
        player.play()
    }

    /**
     * The use case result is discarded, so this returns true whenever the call completes without
     * throwing; the language is fixed to "en".
     */
    suspend fun getPronunciation(text:String):Boolean{
        getTextPronunciation.invoke(text,"en")

        return true
    }
    private fun searchClip() {
        viewModelScope.launch {
            _state.update {
                it.copy(
                    uiEvent = DictionaryUiEvent.Loading,
                )
            }
            val response = getClip.invoke(searchQuery, episodeQuery, posQuery)
            // The two checks are complementary: a non-empty list replaces clips and sets Ready,
            // while null or an empty list sets NotFound and keeps any earlier clips in state.
            if (response != null && response.size > 0) {
                _state.update {

                    it.copy(
                        clips = response,
                        uiEvent = DictionaryUiEvent.Ready,
                    )
                }
            }
            if (response == null || response.size == 0) {
                _state.update {
                    it.copy(
                        uiEvent = DictionaryUiEvent.NotFound,
                    )
                }
            }
        }
    }


    suspend fun getSentenceGrammar(text: String) {
        _state.update {
            it.copy(
                grammarUiEvent = DictionaryUiEvent.Loading,
            )
        }
        // A null result sets NotFound and leaves any previously loaded grammar in state.
        getGrammar.invoke(text).takeIf { result ->
            result != null
        }?.let { result ->
            _state.update {
                it.copy(
                    grammarUiEvent = DictionaryUiEvent.Ready,
                    grammar = result
                )
            }
        } ?: run {
            _state.update {
                it.copy(
                    grammarUiEvent = DictionaryUiEvent.NotFound
                )
            }
        }

    }
    suspend fun addFlashCards(clip:Clip): Boolean{

            val jsonData = clip.json

            // The clip's json field is re-serialized with Gson and passed as a string in the
            // request.
            val json = Gson().toJson(jsonData)
            // Arguments are positional; a missing sentence becomes an empty string in one slot but
            // stays null in the other, and the card type is fixed to "sentence".
            val clipAdd =AddFlashCard(
                clip.base_movie,
                json,
                clip.movie_id.toString(),
                null,
                    null,
                clip.episode_id,
                clip.sentence?:"",
                clip.end_time,
                clip.start_time,
                    clip.translate,
                clip.sentence,
                clip.translate,
                clip.id,
                "sentence"
            )
            val response = addMovieFlashCard.invoke(clipAdd)

        // Success means only that the use case returned a non-null response.
        if(response != null){
            return true
        }
            return false

    }
    /**
     * Clears results and status back to the initial view; the saved search terms are kept for the
     * next search.
     */
    private fun refreshSearch(){
        _state.update {
            it.copy(
                clips = null,
                uiEvent = DictionaryUiEvent.Initial,
            )
        }

    }

}
