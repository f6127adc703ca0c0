/*
 * Drives a lesson screen by loading lesson detail into one state flow, keeping an ExoPlayer in a
 * second state flow and sending one-shot UI effects through a shared flow. The tap and error
 * handlers act only while a player exists, so createPlayer must run before them. releasePlayer
 * clears the player except during configuration changes, so playback survives rotation. fetchData
 * and completeLessonById write the lesson state, and addFlashCards maps a Clip into a flash card
 * request and reports whether the use case returned a result.
 */
package com.welbelio.zabano.presentation.word_learning.category_lesson

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.google.gson.Gson
import com.welbelio.zabano.R
import com.welbelio.zabano.data.remote.dto.requests.AddFlashCard
import com.welbelio.zabano.domain.model.Clip
import com.welbelio.zabano.domain.usecases.cms.GetTextPronunciation
import com.welbelio.zabano.domain.usecases.education.AddMovieFlashCard
import com.welbelio.zabano.domain.usecases.education.CompleteLesson
import com.welbelio.zabano.domain.usecases.education.GetOneLessonDetailById
import com.welbelio.zabano.presentation.review_practice.components.reelsStyle.effect.AnimationEffect
import com.welbelio.zabano.presentation.review_practice.components.reelsStyle.effect.PlayerErrorEffect
import com.welbelio.zabano.presentation.review_practice.components.reelsStyle.effect.ResetAnimationEffect
import com.welbelio.zabano.presentation.review_practice.components.reelsStyle.effect.VideoEffect
import com.welbelio.zabano.presentation.review_practice.components.reelsStyle.state.VideoUiState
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

class CategoryLessonViewModel @Inject constructor (
    val getOneLessonDetailById: GetOneLessonDetailById,
    val getTextPronunciation: GetTextPronunciation,
    val addMovieFlashCard: AddMovieFlashCard,
    val completeLesson: CompleteLesson
): ViewModel() {

    /**
     * Holds the loading status, the loaded lesson and the completion flag; screens observe it
     * through applicationState.
     */
    val _appliationState = MutableStateFlow(CategoryLessonState())
    val applicationState: StateFlow<CategoryLessonState> = _appliationState.asStateFlow()

    private val _state: MutableStateFlow<VideoUiState> = MutableStateFlow(VideoUiState())
    val state: StateFlow<VideoUiState> = _state.asStateFlow()

    /**
     * With no replay or buffer, an effect emitted while no collector is subscribed is dropped, so
     * effects only reach a screen that is currently collecting.
     */
    private val _effect: MutableSharedFlow<VideoEffect> = MutableSharedFlow()
    val effect: SharedFlow<VideoEffect> = _effect.asSharedFlow()

    fun createPlayer(context: Context) {
        // A player is built only when none is stored, so repeated calls keep the same instance.
        _state.update { state ->
            if (state.player == null) {
                val player = ExoPlayer.Builder(context).build().apply {
                    // Playback stops at the end of the media instead of looping.
                    repeatMode = Player.REPEAT_MODE_OFF
                }
                state.copy(
                    player = player,
                )
            } else {
                state
            }
        }
    }

    fun getPronunciation(text: String) {
        viewModelScope.launch {
            getTextPronunciation(text, "en")
        }
    }

    fun releasePlayer(isChangingConfigurations: Boolean) {
        // The ViewModel outlives a configuration change, so the player is kept for the recreated
        // screen rather than released.
        if (isChangingConfigurations) return

        // The player is released and the field nulled together, so a later createPlayer builds a
        // new one.
        _state.update { state ->
            state.player?.release()
            state.copy(player = null)
        }
    }

    fun fetchData(lessonId: String) {
        viewModelScope.launch {
            // Loading is set first; a null response then maps to Failed, and any other response
            // maps to Ready with the data stored.
            _appliationState.update { it.copy(
                uiState = CategoryLessonUiState.Loading
            ) }

            val response = getOneLessonDetailById(lessonId)
            if (response != null) {
                _appliationState.update { it.copy(
                    uiState = CategoryLessonUiState.Ready,
                    data = response
                ) }
            } else {
                _appliationState.update { it.copy(
                    uiState = CategoryLessonUiState.Failed
                ) }
            }
        }
    }

    fun onPlayerError() {
        viewModelScope.launch(Dispatchers.Main) {
            // Nothing is emitted without a player; with no current error the message becomes the
            // text "null" and the code falls back to -1.
            state.value.player?.let { player ->
                _effect.emit(
                    PlayerErrorEffect(
                        message = player.playerError?.message.toString(),
                        code = player.playerError?.errorCode ?: -1
                    )
                )
            }
        }
    }

    fun completeLessonById(lessonId: String) {
        viewModelScope.launch {
            System.out.println(lessonId)
            val response = completeLesson(lessonId)
            System.out.println("response")
            System.out.println(response)

            // A null response leaves the previous isComplete value unchanged.
            if ( response != null) {
                _appliationState.update {
                    it.copy(
                        isComplete = response
                    )
                }
            }
        }
    }

    fun onTappedScreen() {
        viewModelScope.launch(Dispatchers.Main) {
            // The reset is emitted before any new animation, so the overlay restarts on every tap,
            // even when no player exists.
            _effect.emit(ResetAnimationEffect)
            state.value.player?.let { player ->
                val animation = if (player.isPlaying) {
                    player.pause()
                    R.drawable.pause_button
                } else {
                    player.play()
                    R.drawable.play
                }
                _effect.emit(AnimationEffect(drawable = animation))
            }
        }
    }

    /**
     * Suspends, so the caller supplies the coroutine. sentence fills both word and text, with an
     * empty text when it is null; translate fills both translation and word_translation; and the
     * clip id becomes sentence_rel. Returns true exactly when addMovieFlashCard returns a non-null
     * result.
     */
    suspend fun addFlashCards(clip: Clip): Boolean {
        val word = clip.sentence
        val wordTranslate = clip.translate
        val movieId = clip.base_movie
        // Gson turns the clip's json field into a JSON string for grammatical_json.
        val json: String = Gson().toJson(clip.json)
        val partOfMovieIframe: String = clip.movie_id.toString()
        val wordTypeInEnglish = clip.id
        val episodeNumber = clip.episode_id
        val season: String = clip.sentence ?: ""
        val endTime = clip.end_time
        val startTime = clip.start_time
        val voiceTranslate = clip.translate

        val clipTosend = AddFlashCard(
            base_movie_file = movieId,
            grammatical_json = json,
            movie = partOfMovieIframe,
            word_rel = null,
            word_rel_id = null,
            episode = episodeNumber,
            text = season,
            time_start = startTime,
            time_end = endTime,
            translation = voiceTranslate,
            word = word,
            word_translation = wordTranslate,
            sentence_rel = wordTypeInEnglish,
            type = "sentence",
        )
        val requestIsDone = addMovieFlashCard(clipTosend)
        if (requestIsDone != null) {
            return true
        } else {
            return false
        }
    }

}
