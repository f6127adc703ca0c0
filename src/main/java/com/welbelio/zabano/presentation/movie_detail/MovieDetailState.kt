package com.welbelio.zabano.presentation.movie_detail

import com.welbelio.zabano.domain.interfaces.MovieDetailPreview

/**
 * The loaded detail (null until it arrives) and its bookmark flag, kept apart because toggling
 * changes the detail object in place.
 */
data class MovieDetailState(
    val movieDetail: MovieDetailPreview? = null,
    val isBookmarked: Boolean = false,
    val uiState: MovieDetailUiState = MovieDetailUiState.Initial
)

sealed class MovieDetailUiState {
    object Initial : MovieDetailUiState()
    object Loading : MovieDetailUiState()
    object Ready : MovieDetailUiState()
    object Failed : MovieDetailUiState()
}
