/*
 * Holds the catalog screen's state in one `CatalogState` flow and fills it from use cases. It
 * loads statistics when created, then loads per-content-type catalog lists and banners and the
 * free catalog on request. It also toggles bookmarks, clears authentication data and patches
 * learning counts locally. Each loader runs in `viewModelScope`, sets its slot to `Loading` before
 * calling a use case, and sets `Ready` or `Failed` after. Content types `"1"`, `"2"`, `"3"`, `"4"`
 * and `"6"` each have their own `uiStateN`, `listN` and `bannerN` fields. Any other value falls
 * back to `uiState1`.
 */
package com.welbelio.zabano.presentation.catalog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welbelio.zabano.data.remote.dto.responses.Statistics
import com.welbelio.zabano.domain.interfaces.Movie
import com.welbelio.zabano.domain.usecases.app_entry.RemoveUserAuthenticationData
import com.welbelio.zabano.domain.usecases.auth.ToggleBookmark
import com.welbelio.zabano.domain.usecases.cms.GetBanner
import com.welbelio.zabano.domain.usecases.cms.GetCatalog
import com.welbelio.zabano.domain.usecases.education.GetStatistics
import com.welbelio.zabano.domain.usecases.education.StartConversation
import com.welbelio.zabano.presentation.catalog.CatalogUIState.Failed
import com.welbelio.zabano.presentation.catalog.CatalogUIState.Initial
import com.welbelio.zabano.presentation.catalog.CatalogUIState.Loading
import com.welbelio.zabano.presentation.catalog.CatalogUIState.Ready
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CatalogViewModel @Inject constructor(
    private val getCatalog: GetCatalog,
    private val getBanner: GetBanner,
    private val getStatistics: GetStatistics,
    private val toggleBookmark: ToggleBookmark,
    val removeUserAuthenticationData: RemoveUserAuthenticationData,
    private val startConversationU: StartConversation,
) : ViewModel() {
    /**
     * Single shared state for the screen, starting with `uiState1` as `Initial`. Every writer goes
     * through `update` with `copy`, so concurrent coroutines change only their own fields and do
     * not overwrite each other's results.
     */
    val _applicationState = MutableStateFlow(
        CatalogState(uiState1 = Initial)
    )
    val applicationState = _applicationState.asStateFlow()

    private val _navigateToDestination = MutableStateFlow("")
    val navigateToDestination = _navigateToDestination.asStateFlow()

    /**
     * Statistics are requested on creation, so they start loading before any catalog call made by
     * the screen.
     */
    init {
        get_Statistics()
    }

    fun get_Statistics() {
        viewModelScope.launch {

            // The result is stored as returned, replacing whatever statistics were held before,
            // including counts set by `updateLearnedAndLearningCount`.
            val response = getStatistics.invoke()

            _applicationState.update { statistics ->
                statistics.copy(
                    statistics = response
                )
            }
        }
    }

    /**
     * Each call launches its own coroutine, so the statistics and the catalog for `id` reload
     * independently and may finish in either order.
     */
    fun retryFailed(
        id: String
    ) {
        get_Statistics()
        getCatalogMovie(id)
    }

    /**
     * Same as `retryFailed`, but reloads the free catalog instead of one content type.
     */
    fun retryFailedFree() {
        get_Statistics()
        getFreeCatalogMovie()
    }

    fun toggleVideoBookmark(
        movie: Movie
    ) {
        viewModelScope.launch {

            // The message is chosen from the flag as it stands before toggling. A `null`
            // `bookMark` counts as not bookmarked, so it gets the second text.
            val message = if (movie.bookMark == true)
                movie.movieTitle + " از علاقه مندی حذف شد."
            else movie.movieTitle + " به علاقه مندی ها اضافه شد."

            val response = toggleBookmark.invoke(
                movieId = movie.movieId,
                message = message
            )

            // A `null` response leaves both the map and the movie untouched. Example: `bookMark`
            // is `true` and the map has no entry, so `get` gives `null`, the fallback gives
            // `true`, and `false` is stored. A second toggle reads `false` from the map and stores
            // `true`.
            if (response != null) {
                // The map entry is inverted, and a missing entry falls back to the movie's own
                // bookmark flag.
                _applicationState.update { bookmarkState ->

                    bookmarkState.copy(
                        bookmarks = bookmarkState.bookmarks.toMutableMap().apply {

                            set(
                                movie.movieId,
                                !(get(movie.movieId) ?: (movie.bookMark == true))
                            )

                        },
                    )
                }
                // Runs after the map update, so the fallback read above used the movie's flag from
                // before this call.
                movie.toggleBookmark()
            }
        }
    }

    fun getFreeCatalogMovie() {
        viewModelScope.launch {

            // The `Loading` state is published before the request, so the free section shows
            // loading while `getCatalog` runs.
            _applicationState.update {
                it.copy(
                    freeUiState = Loading
                )
            }

            // The free catalog passes `isFree` as the string `"true"` with no content type, while
            // `getCatalogMovie` passes a content type with `isFree` `null`.
            val response = getCatalog.invoke(
                isFree = "true",
                contentType = null,
            )

            // On a `null` response only `freeUiState` becomes `Failed`, and the earlier `freeList`
            // stays in place.
            if (response != null) {
                _applicationState.update {
                    it.copy(
                        freeList = response,
                        freeUiState = Ready
                    )
                }
            } else _applicationState.update {
                it.copy(
                    freeUiState = Failed,
                )
            }
        }
    }

    fun getCatalogMovie(contentType: String) {
        viewModelScope.launch {

            when (contentType == "1") {
                true -> {}

                else -> Unit
            }

            // Marks the slot owned by this content type as `Loading`. Example: `"3"` touches
            // `uiState3`, while an unlisted value such as `"5"` touches `uiState1`.
            when (contentType) {
                "1" -> {
                    _applicationState.update {
                        it.copy(
                            uiState1 = Loading
                        )
                    }
                }

                "2" -> {
                    _applicationState.update {
                        it.copy(
                            uiState2 = Loading
                        )
                    }
                }

                "3" -> {
                    _applicationState.update {
                        it.copy(
                            uiState3 = Loading
                        )
                    }
                }

                "4" -> {
                    _applicationState.update {
                        it.copy(
                            uiState4 = Loading
                        )
                    }
                }

                "6" -> {
                    _applicationState.update {
                        it.copy(
                            uiState6 = Loading
                        )
                    }
                }

                else -> {
                    _applicationState.update {
                        it.copy(
                            uiState1 = Loading
                        )
                    }
                }
            }

            // The catalog and the banner are fetched one after the other in the same coroutine.
            // The banner is requested even when the catalog comes back `null`.
            val response = getCatalog.invoke(
                contentType = contentType,
                isFree = null,
            )

            // Only the catalog response decides between `Ready` and `Failed`. The banner is stored
            // as returned alongside the list.
            val banner = getBanner.invoke(
                content_type = contentType,
            )

            // The list and banner are written in one `update` and the ready state in a second one.
            // Collectors can therefore briefly see the new list while the slot still says
            // `Loading`.
            if (response != null) {
                when (contentType) {
                    "1" -> {
                        _applicationState.update {
                            it.copy(
                                list1 = response,
                                banner1 = banner
                            )
                        }
                    }

                    "2" -> {
                        _applicationState.update {
                            it.copy(
                                list2 = response,
                                banner2 = banner
                            )
                        }
                    }

                    "3" -> {
                        _applicationState.update {
                            it.copy(
                                list3 = response,
                                banner3 = banner
                            )
                        }
                    }

                    "4" -> {
                        _applicationState.update {
                            it.copy(
                                list4 = response,
                                banner4 = banner
                            )
                        }
                    }

                    "6" -> {
                        _applicationState.update {
                            it.copy(
                                list6 = response,
                                banner6 = banner
                            )
                        }
                    }

                    else -> {
                        _applicationState.update {
                            it.copy(
                                uiState1 = Loading
                            )
                        }
                    }
                }

                // ui state

                when (contentType) {
                    "1" -> {
                        _applicationState.update {
                            it.copy(
                                uiState1 = Ready
                            )
                        }
                    }

                    "2" -> {
                        _applicationState.update {
                            it.copy(
                                uiState2 = Ready
                            )
                        }
                    }

                    "3" -> {
                        _applicationState.update {
                            it.copy(
                                uiState3 = Ready
                            )
                        }
                    }

                    "4" -> {
                        _applicationState.update {
                            it.copy(
                                uiState4 = Ready
                            )
                        }
                    }

                    "6" -> {
                        _applicationState.update {
                            it.copy(
                                uiState6 = Ready
                            )
                        }
                    }

                    else -> {
                        _applicationState.update {
                            it.copy(
                                uiState1 = Ready
                            )
                        }
                    }
                }
            } else when (contentType) {
                "1" -> {
                    // On failure only the slot's state changes to `Failed`. The list and banner
                    // from an earlier successful load are kept.
                    _applicationState.update {
                        it.copy(
                            uiState1 = Failed
                        )
                    }
                }

                "2" -> {
                    _applicationState.update {
                        it.copy(
                            uiState2 = Failed
                        )
                    }
                }

                "3" -> {
                    _applicationState.update {
                        it.copy(
                            uiState3 = Failed
                        )
                    }
                }

                "4" -> {
                    _applicationState.update {
                        it.copy(
                            uiState4 = Failed
                        )
                    }
                }

                "6" -> {
                    _applicationState.update {
                        it.copy(
                            uiState6 = Failed
                        )
                    }
                }

                else -> {
                    _applicationState.update {
                        it.copy(
                            uiState1 = Failed
                        )
                    }
                }
            }
        }
    }

    /**
     * Only the stored authentication data is cleared here. The catalog state and
     * `navigateToDestination` are left as they are.
     */
    fun logout() {
        viewModelScope.launch {
            removeUserAuthenticationData.invoke()
        }
    }

    /**
     * Rewrites the learned and learning counts locally without a request, keeping `watched_time`
     * from the current statistics. Example: stored learned 3, learning 5, and a call with
     * `learningCount` = 7 and `learnedCount` = 4 gives learned 4, learning 7. The argument order
     * differs from the `Statistics` field order.
     */
    fun updateLearnedAndLearningCount(
        learningCount: Int,
        learnedCount: Int
    ) {
        val oldStatistics = _applicationState.value.statistics

        // When no statistics have been loaded, `let` yields `null`, so the state keeps `null`
        // rather than gaining counts without a watched time.
        val newStatistics = oldStatistics?.let {
            Statistics(
                learned_words = learnedCount,
                learning_words = learningCount,
                watched_time = it.watched_time
            )
        }

        _applicationState.update { statistics ->
            statistics.copy(
                statistics = newStatistics
            )
        }
    }
}
