/*
 * Renders the catalog tabs. Each content-type screen reads its own list, banner and load state
 * from the shared CatalogState and passes them to CatalogSlot, which starts the first fetch and
 * hands everything to CatalogBody. CatalogFree follows the same path but uses the free list and
 * its own fetch and retry calls. CatalogBody turns the load state into a spinner, a retry button
 * or the banner row plus one titled horizontal row per catalog.
 */
package com.welbelio.zabano.presentation.catalog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.welbelio.zabano.domain.interfaces.Movie
import com.welbelio.zabano.domain.model.Banner
import com.welbelio.zabano.domain.model.Catalog
import com.welbelio.zabano.domain.model.Movie2
import com.welbelio.zabano.presentation.common.Layouts.CatalogLayout
import com.welbelio.zabano.presentation.common.RefreshBtn

// Content types of the catalog screens: "1" movies and series, "2" audiobooks, "3" animation,
// "4" music, "6" podcasts; the free catalog is asked for with is_free instead.

@Composable
fun CatalogMovie(
    viewModel: CatalogViewModel,
    onItemClick: (Movie) -> Unit,
    onMenuItemClick: (String) -> Unit
) {
    // Only the movies-and-series slices of the state (uiState1, list1, banner1) are passed on.
    val state by viewModel.applicationState.collectAsState()
    CatalogSlot(viewModel, "1", state.uiState1, state.list1, state.banner1, onItemClick, onMenuItemClick)
}

/**
 * Audiobook tab: slot "2" with uiState2, list2 and banner2.
 */
@Composable
fun CatalogBook(
    viewModel: CatalogViewModel,
    onMovieClick: (Movie) -> Unit,
    onItemClick: (String) -> Unit
) {
    val state by viewModel.applicationState.collectAsState()
    CatalogSlot(viewModel, "2", state.uiState2, state.list2, state.banner2, onMovieClick, onItemClick)
}

/**
 * Animation tab: slot "3" with uiState3, list3 and banner3.
 */
@Composable
fun CatalogAnimation(
    viewModel: CatalogViewModel,
    onMovieClick: (Movie) -> Unit,
    onItemClick: (String) -> Unit
) {
    val state by viewModel.applicationState.collectAsState()
    CatalogSlot(viewModel, "3", state.uiState3, state.list3, state.banner3, onMovieClick, onItemClick)
}

/**
 * Music tab: slot "4" with uiState4, list4 and banner4.
 */
@Composable
fun CatalogMusic(
    viewModel: CatalogViewModel,
    onMovieClick: (Movie) -> Unit,
    onItemClick: (String) -> Unit
) {
    val state by viewModel.applicationState.collectAsState()
    CatalogSlot(viewModel, "4", state.uiState4, state.list4, state.banner4, onMovieClick, onItemClick)
}

/**
 * Podcast tab: slot "6" with uiState6, list6 and banner6.
 */
@Composable
fun CatalogPodcast(
    viewModel: CatalogViewModel,
    onMovieClick: (Movie) -> Unit,
    onItemClick: (String) -> Unit
) {
    val state by viewModel.applicationState.collectAsState()
    CatalogSlot(viewModel, "6", state.uiState6, state.list6, state.banner6, onMovieClick, onItemClick)
}

/**
 * The free catalog: its own list and state, loaded with getFreeCatalogMovie and without banner.
 */
@Composable
fun CatalogFree(
    viewModel: CatalogViewModel,
    onMovieClick: (Movie) -> Unit,
    onMenuItemClick: (String) -> Unit
) {
    val state by viewModel.applicationState.collectAsState()
    // Keyed on Unit, the effect runs once each time this screen enters composition.
    LaunchedEffect(Unit) {
        // The fetch happens only from Initial, so coming back to a loaded, loading or failed free
        // tab starts no new request; a failed load is retried through the retry button.
        if (state.freeUiState == CatalogUIState.Initial) viewModel.getFreeCatalogMovie()
    }
    // A null banner means the Ready layout shows no banner row for the free catalog.
    CatalogBody(
        viewModel, state.freeUiState, state.freeList, null, state.bookmarks,
        { viewModel.retryFailedFree() }, onMovieClick, onMenuItemClick
    )
}

/**
 * One content type's slot: loads it on first show, then shows its banner and titled rows.
 */
@Composable
private fun CatalogSlot(
    viewModel: CatalogViewModel,
    contentType: String,
    uiState: CatalogUIState,
    catalogs: List<Catalog>,
    banner: Banner?,
    onMovieClick: (Movie) -> Unit,
    onMenuItemClick: (String) -> Unit
) {
    // Collected again here just for bookmarks, so every slot sees toggles made from any tab.
    val state by viewModel.applicationState.collectAsState()
    // Keyed on contentType, the effect runs once when the slot enters composition, using the
    // uiState of that composition.
    LaunchedEffect(contentType) {
        // Only Initial triggers getCatalogMovie; a slot that is loading, ready or failed is left
        // alone, so revisiting a tab does not fetch it again.
        if (uiState == CatalogUIState.Initial) viewModel.getCatalogMovie(contentType)
    }
    CatalogBody(
        viewModel, uiState, catalogs, banner, state.bookmarks,
        { viewModel.retryFailed(contentType) }, onMovieClick, onMenuItemClick
    )
}

/**
 * Maps a slot's load state to what is on screen, in every case inside CatalogLayout with the menu
 * navigation callback.
 */
@Composable
private fun CatalogBody(
    viewModel: CatalogViewModel,
    uiState: CatalogUIState,
    catalogs: List<Catalog>,
    banner: Banner?,
    bookmarks: Map<Int, Boolean>,
    onRetry: () -> Unit,
    onMovieClick: (Movie) -> Unit,
    onMenuItemClick: (String) -> Unit
) {
    CatalogLayout(menuNavigation = onMenuItemClick) {
        // The when covers all four CatalogUIState objects, so every state has a view.
        when (uiState) {
            // Initial shows the same spinner as Loading, covering the first frame before the
            // effect has started the fetch.
            CatalogUIState.Initial, CatalogUIState.Loading -> Box(Modifier.fillMaxSize(), Alignment.Center) {
                CircularProgressIndicator()
            }

            // Failed shows only the refresh button; onRetry is retryFailed(contentType) for a slot
            // and retryFailedFree for the free tab.
            CatalogUIState.Failed -> RefreshBtn(onClick = onRetry)

            // Ready lays out the banner row first, followed by one entry per catalog.
            CatalogUIState.Ready -> LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(8.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // isNullOrEmpty drops the banner row both when the banner is null and when it has
                // no entries.
                if (!banner.isNullOrEmpty()) item {
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        items(banner) { item ->
                            // A banner opens the detail of its movie; the detail screen loads the rest by id.
                            AsyncImage(
                                model = item.banner_image,
                                contentDescription = item.title,
                                contentScale = ContentScale.Crop,
                                modifier = Modifier.width(300.dp).height(160.dp)
                                    .clip(RoundedCornerShape(12.dp))
                                    .clickable {
                                        // The banner carries only part of a movie's data, so the
                                        // Movie2 is filled from its fields, with null for the rest
                                        // and false as the final argument.
                                        onMovieClick(
                                            Movie2(
                                                item.id, item.title, item.slug, null, item.description,
                                                item.difficulty, item.language, item.image, item.banner_image,
                                                null, null, null, null, item.accent, item.is_locked, null,
                                                item.content_type, false
                                            )
                                        )
                                    }
                            )
                        }
                    }
                }
                // Each catalog becomes a title followed by a horizontal row of its movies; an
                // empty catalogs list shows just the banner row, if there is one.
                items(catalogs) { catalog ->
                    Text(
                        text = catalog.title,
                        style = MaterialTheme.typography.titleMedium,
                        modifier = Modifier.padding(vertical = 4.dp)
                    )
                    // Each catalog's movies get their own LazyRow inside the outer LazyColumn
                    // item.
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        items(catalog.movies) { movie ->
                            // The view model flips the movie's own flag and records the toggle in
                            // bookmarks; keying on that entry redraws the card after a toggle.
                            key(movie.movieId, bookmarks[movie.movieId]) {
                                // The card gets the bookmark flag from movie.bookMark and an empty
                                // label, so it shows no label line.
                                MovieCart(
                                    movie, Modifier, onMovieClick, movie.bookMark,
                                    { viewModel.toggleVideoBookmark(movie) }, ""
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
