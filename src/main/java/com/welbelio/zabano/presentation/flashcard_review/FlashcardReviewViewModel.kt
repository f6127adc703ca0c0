/*
 * Holds the flashcard review screen's state in one state flow that every action updates with copy.
 * Card loading and review submission run as viewModelScope coroutines. Each sets a loading or
 * submitting flag, calls the use case, then writes the result. Episode search text also feeds a
 * debounced, cached paged episode list, and picking an episode reloads cards in explore mode.
 */
package com.welbelio.zabano.presentation.flashcard_review

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.welbelio.zabano.domain.model.FlashcardsEpisode
import com.welbelio.zabano.domain.usecases.app_entry.ReadUserAuthenticationData
import com.welbelio.zabano.domain.usecases.cms.GetTextPronunciation
import com.welbelio.zabano.domain.usecases.education.GetFlashcardReviews
import com.welbelio.zabano.domain.usecases.education.GetFlashcardsEpisodes
import com.welbelio.zabano.domain.usecases.education.SubmitFlashcardReview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

class FlashcardReviewViewModel @Inject constructor(
    private val getFlashcardReviews: GetFlashcardReviews,
    private val submitFlashcardReview: SubmitFlashcardReview,
    private val getTextPronunciation: GetTextPronunciation,
    private val readUserAuthenticationData: ReadUserAuthenticationData,
    private val getFlashcardsEpisodes: GetFlashcardsEpisodes,
    val player: Player
): ViewModel() {

    /**
     * Declared before init because initializers run in order and loadFlashcards updates this flow.
     */
    private val _state = MutableStateFlow(FlashcardReviewState())
    val state: StateFlow<FlashcardReviewState> = _state.asStateFlow()

    init {
        loadFlashcards()
    }

    private val episodeSearchQuery = MutableStateFlow("")

    /**
     * The flow is built on first access. A 300 ms debounce turns quickly typing "ca" then "cat"
     * into one "cat" search. transformLatest cancels an older search when a newer query arrives,
     * and cachedIn shares pages across collectors.
     */
    val episodesPagingFlow: Flow<PagingData<FlashcardsEpisode>> by lazy {
        episodeSearchQuery
            .debounce(300)
            .transformLatest { query -> emitAll(getFlashcardsEpisodes(query)) }
            .catch { throwable ->
                Log.e("FlashcardVM", "Error loading episodes", throwable)
                // On an upstream error the list shows empty instead of failing the collector.
                emit(PagingData.empty())
            }
            .cachedIn(viewModelScope)
    }

    /**
     * Both filters default to null and go straight to the use case; selectedBox is overwritten on
     * every call.
     */
    fun loadFlashcards(box: Int? = null, episodeId: Int? = null) {
        viewModelScope.launch {
            _state.update { it.copy(selectedBox = box, uiState = UiState.Loading) }
            val response = getFlashcardReviews("1000", box, episodeId)
            _state.update {
                // A null response marks the load as failed but keeps the previously loaded cards
                // and meta.
                if (response != null) it.copy(
                    flashcards = response.results,
                    meta = response.meta,
                    uiState = UiState.Ready
                ) else it.copy(uiState = UiState.Failed)
            }
        }
    }

    fun submitReview(id: String, quality: String) {
        viewModelScope.launch {
            _state.update { it.copy(isSubmitting = true) }
            val success = submitFlashcardReview(id, quality)
            _state.update {
                // Only an explicit true removes the reviewed card, matching ids as text, so card
                // id 42 matches "42"; otherwise only the submitting flag is cleared.
                if (success == true) it.copy(
                    flashcards = it.flashcards.filter { card -> card.id.toString() != id },
                    isSubmitting = false
                )
                else it.copy(isSubmitting = false)
            }
        }
    }

    fun setMode(mode: ViewMode) {
        _state.update { it.copy(mode = mode) }
    }

    /**
     * The state copy backs the visible text, while the private flow drives the debounced episode
     * search.
     */
    fun setEpisodeSearchQuery(query: String) {
        _state.update { it.copy(episodeSearchQuery = query) }
        episodeSearchQuery.value = query
    }

    fun selectEpisode(episode: FlashcardsEpisode?) {
        _state.update { it.copy(selectedEpisode = episode, isEpisodeDropdownExpanded = false) }
        // Passing null closes the dropdown and clears the selection without reloading cards.
        if (episode != null) {
            loadFlashcards(episodeId = episode.id)
            setMode(ViewMode.Explore)
        }
    }

    fun toggleEpisodeDropdown(expanded: Boolean) =
        _state.update { it.copy(isEpisodeDropdownExpanded = expanded) }

    fun clearEpisodeFilter() {
        _state.update { it.copy(selectedEpisode = null, selectedEpisodeId = "", episodeSearchQuery = "") }
        // Emitting an empty query restarts the episode search after the debounce, unless it was
        // already empty.
        episodeSearchQuery.value = ""
    }

    suspend fun getPronunciation(text: String) {
        val whoAmI = readUserAuthenticationData()?.whoAmI
        // Falls back to "en" when authentication data or any preference link is null.
        val language = whoAmI?.userpreference?.preferred_language_display?.code?.lowercase() ?: "en"
        getTextPronunciation(text, language)
    }
}
