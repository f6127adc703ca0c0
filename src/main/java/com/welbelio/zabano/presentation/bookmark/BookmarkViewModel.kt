/*
 * Loads bookmarked movies into a state flow when the view model is created, and loads them again
 * after a bookmark toggle succeeds. Each load first sets LOADING, then stores the use case's flow
 * together with READY.
 */
package com.welbelio.zabano.presentation.bookmark

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welbelio.zabano.domain.interfaces.Movie
import com.welbelio.zabano.domain.usecases.auth.GetBookmarkedMovies
import com.welbelio.zabano.domain.usecases.auth.ToggleBookmark
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BookmarkViewModel @Inject constructor(
    private val getBookmarkedMovies: GetBookmarkedMovies,
    private val toggleBookmark: ToggleBookmark,

    ) : ViewModel() {

    val _bookmarkState = MutableStateFlow(BookmarkState())
    val bookmarkState = _bookmarkState.asStateFlow()

    init {
        fetchData()
    }

    /**
     * The message depends on the movie's current flag. A movie that is already bookmarked gets the
     * removal text; any other movie gets the added text.
     */
    fun toggleVideoBookmark(movie: Movie) {
        viewModelScope.launch {

            // this val is message for successfully add bookmark or delete it
            val description = if (movie.bookMark) {
                "${movie.movieTitle} از علاقه مندی حذف شد."
            } else {
                "${movie.movieTitle} به علاقه مندی ها اضافه شد."
            }
            val result = toggleBookmark.invoke(movie.movieId, description)
            // A reload runs only when the result is non-null, so a failed toggle leaves the shown
            // list unchanged.
            if (result != null) {
                fetchData()
            }

        }
    }

    fun fetchData() {
        viewModelScope.launch {
            _bookmarkState.update {
                it.copy(
                    uiState = BookmarkUiState.LOADING
                )
            }
            // This call returns a flow rather than the items themselves. READY therefore means the
            // stream is in place, not that any pages have arrived.
            val result = getBookmarkedMovies.invoke()
            _bookmarkState.update {
                it.copy(
                    movies = result,
                    uiState = BookmarkUiState.READY

                )
            }
        }
    }

}
