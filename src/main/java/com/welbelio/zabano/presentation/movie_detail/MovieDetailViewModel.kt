package com.welbelio.zabano.presentation.movie_detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welbelio.zabano.domain.usecases.auth.ToggleBookmark
import com.welbelio.zabano.domain.usecases.cms.GetSingleMovieDetail
import com.welbelio.zabano.domain.usecases.education.StartConversation
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MovieDetailViewModel @Inject constructor(
    private val getMovieDetailPreview: GetSingleMovieDetail,
    private val toggleBookmark: ToggleBookmark,
    private val startConversationU: StartConversation,
    val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _movieDetailState = MutableStateFlow(MovieDetailState())
    val movieDetailState = _movieDetailState.asStateFlow()

    fun fetchMovieDetail(movieId: Int) {
        viewModelScope.launch {
            _movieDetailState.update { it.copy(uiState = MovieDetailUiState.Loading) }
            val detail = getMovieDetailPreview(movieId.toString())
            _movieDetailState.update {
                it.copy(
                    movieDetail = detail,
                    isBookmarked = detail?.bookMark ?: false,
                    uiState = if (detail == null) MovieDetailUiState.Failed else MovieDetailUiState.Ready
                )
            }
        }
    }

    /**
     * The message tells the server what to show for the change, as in the bookmark list; the flag
     * flips only when the server answered.
     */
    fun toggleMovieBookmark() {
        val detail = movieDetailState.value.movieDetail ?: return
        viewModelScope.launch {
            val description = if (detail.bookMark) {
                "${detail.movieTitle} از علاقه مندی حذف شد."
            } else {
                "${detail.movieTitle} به علاقه مندی ها اضافه شد."
            }
            if (toggleBookmark(detail.movieId, description) != null) {
                _movieDetailState.update { it.copy(isBookmarked = detail.toggleBookmark()) }
            }
        }
    }

    /**
     * Starts a tutor conversation about this movie and hands its id to onChat.
     */
    fun startChat(onChat: (Int) -> Unit) {
        val movieId = movieDetailState.value.movieDetail?.movieId ?: return
        viewModelScope.launch {
            startConversationU(movieId, null)?.let { onChat(it.conversation_id) }
        }
    }
}
