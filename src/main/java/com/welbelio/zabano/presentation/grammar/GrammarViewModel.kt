/*
 * Keeps the grammar screen's state in one StateFlow, and each change replaces the whole
 * GrammarState through copy. Creating the view model sets up the grammar source and starts the
 * video catalog fetch. These two report through separate status fields, uiState and uiStateVideo.
 * Picking a subcategory and going back switch uiState, and they set or clear the selected
 * subcategory and item together. A bookmark toggle is stored per movie id only when the use case
 * returns a non-null result.
 */
package com.welbelio.zabano.presentation.grammar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welbelio.zabano.domain.interfaces.Movie
import com.welbelio.zabano.domain.model.GrammarItem
import com.welbelio.zabano.domain.model.SubcategoryGrammar
import com.welbelio.zabano.domain.usecases.auth.ToggleBookmark
import com.welbelio.zabano.domain.usecases.cms.GetCatalog
import com.welbelio.zabano.domain.usecases.cms.GetWholeGrammars
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GrammarViewModel @Inject constructor(
    val getWholeGrammars: GetWholeGrammars,
    private val getCatalog: GetCatalog,
    val toggleBookmark: ToggleBookmark
) : ViewModel() {

    /**
     * Only this class writes the state; observers get the read-only view below.
     */
    private val _grammarState = MutableStateFlow(GrammarState())
    val grammarState = _grammarState.asStateFlow()

    init {
        refreshGrammarDataSource()
        getCatalogMovie()
    }

    fun getCatalogMovie() {
        viewModelScope.launch {
            _grammarState.update {
                it.copy(uiStateVideo = GrammarUiState.Loading)
            }
            val catalog = getCatalog("7", null)

            // A null catalog only marks uiStateVideo Failed and leaves any earlier catalog in
            // state.
            catalog?.let {
                _grammarState.update {
                    it.copy(catalog = catalog, uiStateVideo = GrammarUiState.Ready)
                }
            } ?: run {
                _grammarState.update {
                    it.copy(uiStateVideo = GrammarUiState.Failed)
                }
            }
        }
    }

    fun toggleVideoBookmark(movie: Movie) {
        viewModelScope.launch {
            // The message is picked from the flag before anything changes, so it describes the
            // change about to happen.
            val message = if (movie.bookMark) {
                movie.movieTitle + " از علاقه مندی حذف شد."
            } else {
                movie.movieTitle + " به علاقه مندی ها اضافه شد."
            }
            val res = toggleBookmark(movie.movieId, message = message)
            // With a null result, neither the bookmarks map nor the movie is changed.
            res?.let {
                _grammarState.update {
                    val bookMarks = it.bookmarks.toMutableMap()
                    // An id missing from the map takes the movie's own flag, so the first toggle
                    // stores its opposite.
                    bookMarks[movie.movieId] = !(bookMarks[movie.movieId] ?: movie.bookMark)
                    it.copy(bookmarks = bookMarks)
                }
                // The movie object is flipped as well, after the map has been updated.
                movie.toggleBookmark()
            }
        }
    }

    /**
     * The value from getWholeGrammars is stored without being awaited, so within this call Loading
     * is replaced by Ready at once.
     */
    fun refreshGrammarDataSource() {
        _grammarState.update {
            it.copy(uiState = GrammarUiState.Loading)
        }
        val flow = getWholeGrammars()

        _grammarState.update {
            it.copy(uiState = GrammarUiState.Ready, GrammarFlow = flow)
        }
    }

    fun setSelectedSubCategory(subCategory: SubcategoryGrammar, gItem: GrammarItem) {
        _grammarState.update {
            it.copy(
                uiState = GrammarUiState.SelectedSubCategory,
                selectedGrammarSubcategory = subCategory,
                selectedGrammarItem = gItem
            )
        }
    }

    /**
     * Both selections are cleared together, so neither is left set without the other.
     */
    fun backToGrammarList() {
        _grammarState.update {
            it.copy(uiState = GrammarUiState.Ready, selectedGrammarSubcategory = null, selectedGrammarItem = null)
        }
    }
}
