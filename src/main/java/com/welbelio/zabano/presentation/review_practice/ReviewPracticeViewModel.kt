/*
 * Drives the review-practice screen, which lists learned and still-learning flash cards and plays
 * their videos. Two players are in use: the injected `player` is driven by `playVideo`, the
 * no-argument `releasePlayer` and `onCleared`. The player inside `VideoUiState` is built by
 * `createPlayer` and used by the reels-style pager through `preparePlayerList`, tap handling and
 * error reporting. Card lists and loading status flow through `reviewPracticeState`, and one-shot
 * UI effects flow through `effect`. Review actions change a card's `times_seen` and `is_learned`
 * in place and then persist the card through the injected `UpdateFlashCard`.
 */
package com.welbelio.zabano.presentation.review_practice

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.saveable
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.welbelio.zabano.R
import com.welbelio.zabano.domain.model.FlashCard
import com.welbelio.zabano.domain.usecases.cms.GetTextPronunciation
import com.welbelio.zabano.domain.usecases.education.GetMovieFlashCards
import com.welbelio.zabano.domain.usecases.education.RemoveFlashCard
import com.welbelio.zabano.domain.usecases.education.UpdateFlashCard
import com.welbelio.zabano.presentation.review_practice.components.reelsStyle.effect.AnimationEffect
import com.welbelio.zabano.presentation.review_practice.components.reelsStyle.effect.PlayerErrorEffect
import com.welbelio.zabano.presentation.review_practice.components.reelsStyle.effect.ResetAnimationEffect
import com.welbelio.zabano.presentation.review_practice.components.reelsStyle.effect.VideoEffect
import com.welbelio.zabano.presentation.review_practice.components.reelsStyle.state.VideoUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ReviewPracticeViewModel @Inject constructor(
    val player: Player,
    val getMovieFlashCards: GetMovieFlashCards,
    val getTextPronunciation: GetTextPronunciation,
    val deleteFlashCard: RemoveFlashCard,
    val updateFlashCard: UpdateFlashCard,
    savedStateHandle: SavedStateHandle
) :
    ViewModel() {

    private val _reviewPracticeState = MutableStateFlow(ReviewPracticeState())
    val reviewPracticeState: StateFlow<ReviewPracticeState> = _reviewPracticeState.asStateFlow()

    /**
     * Held in `SavedStateHandle`, so the search text survives process recreation. The first load
     * ignores it (see `refreshFlashCardDataSource`).
     */
    var querySerach: String by savedStateHandle.saveable { mutableStateOf("") }

    private val _state: MutableStateFlow<VideoUiState> = MutableStateFlow(
        VideoUiState()
    )
    val state: StateFlow<VideoUiState> = _state.asStateFlow()

    /**
     * No replay is configured, so an effect emitted while nothing is collecting is dropped, not
     * queued for later.
     */
    private val _effect: MutableSharedFlow<VideoEffect> = MutableSharedFlow()
    val effect: SharedFlow<VideoEffect> = _effect.asSharedFlow()

    var shouldShowControls: MutableState<Boolean> = mutableStateOf(false)

    fun updateSearchQuery(text: String) {
        // The write happens inside a mutable snapshot, which is applied when the block ends. This
        // makes the new text visible before the refresh below reads `querySerach`.
        Snapshot.withMutableSnapshot {
            querySerach = text
        }
        refreshFlashCardDataSource()
    }

    fun createPlayer(context: Context) {
        _state.update {
            // A player is built only when none exists, so repeated calls keep the same instance
            // until `releasePlayer(false)` clears it.
            if (it.player == null) {
                val player: Player = ExoPlayer
                    .Builder(context)
                    .build()
                // With repeat off, a clip stops at its end instead of looping.
                player.repeatMode = Player.REPEAT_MODE_OFF

                it.copy(player = player)
            } else {
                it
            }
        }
    }


    // when we receive a list
    fun preparePlayerList(flashcards: List<FlashCard?>, index: Int) {
        // Does nothing until `createPlayer` has run. `index` must be a valid index into
        // `flashcards`; a null entry leaves the player empty, but it is still prepared.
        _state.value.player?.let { mPlayer ->
            with(mPlayer){
                clearMediaItems()

                if (flashcards[index] != null) {
                    setMediaItem(MediaItem.fromUri(flashcards[index]!!.file))
                }

                this.playWhenReady = true

                this.prepare()
            }
        }
    }

    fun releasePlayer(isChangingConfigurations: Boolean) {
        // On a configuration change such as rotation the ViewModel survives, so the player is kept
        // and playback can continue in the recreated UI.
        if (isChangingConfigurations) return

        _state.update {
            // The player is released before the reference is cleared. A later `createPlayer` then
            // builds a fresh one.
            it.player?.release()
            it.copy(player = null)
        }
    }

    fun onPlayerError(){
        viewModelScope.launch(Dispatchers.Main) {
            state.value.player?.let { mPlayer ->
                _effect.emit(
                    PlayerErrorEffect(
                        message = mPlayer.playerError?.message.toString(),
                        code = mPlayer.playerError?.errorCode ?: -1
                    )
                )
            }
        }
    }

    fun onTappedScreen() {
        viewModelScope.launch(Dispatchers.Main) {
            // The previous icon animation is reset before the new one is emitted.
            _effect.emit(ResetAnimationEffect)
            state.value.player?.let { mPlayer ->
                val drawable: Int
                // The icon reflects the action just taken. Tapping while playing pauses and shows
                // `pause_button`; tapping while paused resumes and shows `play`.
                if (mPlayer.isPlaying) {
                    mPlayer.pause()
                    drawable = R.drawable.pause_button
                } else {
                    mPlayer.play()
                    drawable = R.drawable.play
                }

                _effect.emit(AnimationEffect(drawable))
            }
        }
    }

    fun onEvent(event: FlashCardsEvent) {
        when (event) {
            is FlashCardsEvent.Next -> {
            }
            is FlashCardsEvent.Previous -> {
            }
        }
    }



    fun setSelectFlashCard(flashcard: FlashCard) {
        _reviewPracticeState.update {
            it.copy(
                selectedFlashCard = flashcard
            )
        }
        // Playback uses the injected player, not the one in `state`. The view count is then
        // increased and persisted in the background.
        playVideo(url = flashcard.file)
        viewModelScope.launch { updateTimeSeen(flashCard = flashcard) }
    }

    fun playVideo(url: String) {
        with(player) {
            setMediaItem(
                url.let {
                    MediaItem.fromUri(it)
                }
            )
            playWhenReady = true
            prepare()
            play()
        }
    }
    fun releasePlayer() {
        // Clearing the items and turning off `playWhenReady` stops playback without releasing the
        // player, so `playVideo` can reuse it.
        player.clearMediaItems()
        player.playWhenReady = false
    }



    suspend fun getPronunciation(text: String): Any {
        getTextPronunciation(
            text = text,
            language = "en"
        )
        // The pronunciation result is not passed back; callers always receive `true` once the call
        // returns.
        return true
    }


    override fun onCleared() {
        super.onCleared()
        player.clearMediaItems()
    }


    fun refreshFlashCardDataSource(first_time: Boolean = false) {
        _reviewPracticeState.update {
            it.copy(
                uiState = ReviewPracticeUIState.Loading
            )
        }
        // Passing null on the first load fetches every card, whatever search text was saved.
        val querySearch = if (first_time) null else querySerach
        // The two lists are fetched separately by the string flag. "true" fills
        // `flashCardsLearned` and "false" fills `flashCardsLearning`.
        val flashCardsLearned = getMovieFlashCards(movieId = null, episodeId = null, is_learned = "true", word = querySearch)
        val flashCardsNotLearned = getMovieFlashCards(movieId = null, episodeId = null, is_learned = "false", word = querySearch)
        _reviewPracticeState.update {
            it.copy(
                flashCardsLearned = flashCardsLearned,
                flashCardsLearning = flashCardsNotLearned,
                uiState = ReviewPracticeUIState.Ready
            )
        }
    }

    suspend fun removeFlashCard(flashCard: FlashCard){
        val result = deleteFlashCard(flashCard.id.toString())
        // The lists are reloaded only when the result equals `true`; `false` or null keeps the
        // current lists.
        if (result == true) {
            refreshFlashCardDataSource()
        }
    }

    suspend fun updateFlashCard(flashCard: FlashCard){
        // With two arguments this call resolves to the injected `UpdateFlashCard`, not to this
        // one-argument method, so it does not recurse.
        updateFlashCard(flashCard.id.toString(), flashCard = flashCard)
    }

    suspend fun updateTimeSeen(flashCard: FlashCard){
        // The passed instance is changed in place, so a card already held in state shows the new
        // count too.
        flashCard.times_seen += 1
        updateFlashCard(flashCard)
    }
    suspend fun updateTimeSeenAndIsLearn(flashCard: FlashCard){
        // The learned flag is flipped rather than set. For example, a card with `is_learned` false
        // and `times_seen` 3 becomes true and 4.
        flashCard.is_learned = !flashCard.is_learned
        flashCard.times_seen+= 1
        updateFlashCard(flashCard = flashCard)
    }

    /**
     * Answers the card shown in the reels (learned or not, counting a view), then moves the pager to
     * the next card.
     */
    suspend fun onReviewed(flashCard: FlashCard, pagerState: PagerState) {
        updateTimeSeenAndIsLearn(flashCard)
        // The pager advances only after the update has been persisted.
        pagerState.animateScrollToPage(pagerState.currentPage + 1)
    }


}
