/*
 * Shows the user's bookmarked movies as a paged staggered grid under a titled header, with
 * pull-to-refresh, laid out right to left. BookmarkScreen turns the view model's paging flow into
 * LazyPagingItems and hands them to MovieContainer. MovieContainer asks
 * handlePagingResultBookmarkedMovies whether the list is ready. That helper draws a shimmer or a
 * retry button itself and returns false in those cases. Ready items become Movie2 cards whose tap
 * navigates and whose bookmark action calls back into the view model.
 */
package com.welbelio.zabano.presentation.bookmark

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import com.welbelio.zabano.R
import com.welbelio.zabano.domain.interfaces.Movie
import com.welbelio.zabano.domain.model.BookmarkedMovie
import com.welbelio.zabano.domain.model.Movie2
import com.welbelio.zabano.presentation.Dimens
import com.welbelio.zabano.presentation.catalog.MovieCart
import com.welbelio.zabano.presentation.common.RefreshBtn
import com.welbelio.zabano.presentation.common.ShimmerEffectFlashCards
import com.welbelio.zabano.presentation.word_learning.category_lessons.EmptyStateContentsWord

import compose.icons.FontAwesomeIcons
import compose.icons.fontawesomeicons.Solid
import compose.icons.fontawesomeicons.solid.ArrowRight

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BookmarkScreen(
    navigateToDetails: (movie: Movie) -> Unit,
    backNav: () -> Unit,
) {
    val model: BookmarkViewModel = hiltViewModel()
    val state = model.bookmarkState.collectAsState()
    val movies = state.value.movies
    // When movies is null, items is null and MovieContainer draws nothing.
    val items = movies?.collectAsLazyPagingItems()

    // The gesture's refreshing flag follows the view model's LOADING state, while the indicator
    // below follows the paging refresh state; pulling asks the view model to fetch again rather
    // than calling items.refresh().
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.value.uiState is BookmarkUiState.LOADING,
        onRefresh = { model.fetchData() }
    )

    // Forcing Rtl makes every child lay out from the right, so start padding, the back button and
    // the first grid column sit at the right edge.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Box(
            modifier = Modifier.pullRefresh(pullRefreshState),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .padding(
                        start = Dimens.MediumPadding1,
                        top = Dimens.MediumPadding1,
                        end = Dimens.MediumPadding1
                    )
            ) {
                TitleWithBack(stringResource(R.string.wish_list), backNav)
                Spacer(modifier = Modifier.height(Dimens.MediumPadding1))

                MovieContainer(items, navigateToDetails, model)
                Spacer(modifier = Modifier.height(Dimens.MediumPadding1))
            }

            // Add PullRefreshIndicator
            PullRefreshIndicator(
                refreshing = items?.loadState?.refresh is LoadState.Loading,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }
}

/**
 * With SpaceBetween under the Rtl direction set by BookmarkScreen, the back button sits at the
 * right edge and the title at the left.
 */
@Composable
fun TitleWithBack(
    title: String,
    backNav: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = backNav) {
            Icon(
                imageVector = FontAwesomeIcons.Solid.ArrowRight,
                contentDescription = "Back",
                tint = MaterialTheme.colorScheme.onBackground
            )
        }
        Text(
            text = title,
            style = MaterialTheme.typography.titleLarge.copy(
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * When the helper returns false it has already drawn its own loading or retry content, so this
 * function adds nothing in that case.
 */
@Composable
fun MovieContainer(
    items: LazyPagingItems<BookmarkedMovie>?,
    nav: (Movie) -> Unit,
    viewmodel: BookmarkViewModel
) {
    if (items != null && handlePagingResultBookmarkedMovies(items = items)) {
        // Adaptive(150.dp) fits as many columns of at least 150 dp as the width allows; for
        // example, a 340 dp width gives two columns of 168 dp each after the 4 dp gap.
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Adaptive(150.dp),
            modifier = Modifier.fillMaxSize(),
            verticalItemSpacing = 4.dp,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            items(items.itemCount) { index ->
                val movie = items[index]
                if (movie != null) {
                    // The bookmark is rebuilt as a Movie2 so it can be passed where a Movie is
                    // expected. Fields a bookmark lacks are null, banner_image reuses image, and
                    // is_bookmarked is fixed to true.
                    val movie2 = Movie2(
                        id = movie.id,
                        title = movie.title,
                        slug = movie.slug,
                        title_en = movie.title_en,
                        description = movie.description,
                        difficulty = movie.difficulty,
                        language = movie.language,
                        image = movie.image,
                        banner_image = movie.image,
                        type = null,
                        publishDate = null,
                        createdAt = null,
                        updatedAt = null,
                        accent = if (movie.language == 2 && movie.accent != "American") {
                            // Language 2 with an accent of "British" gives 1, language 2 with
                            // "American" gives 2, and any other language gives 2.
                            1
                        } else {
                            2
                        },
                        is_locked = movie.is_locked,
                        episodes = null,
                        content_type = "null",
                        is_bookmarked = true
                    )
                    // Each cell's toggle lambda captures that cell's own Movie2, so toggling
                    // affects only the movie shown there.
                    MovieCart(
                        movie2 as Movie,
                        Modifier,
                        nav,
                        movie2.bookMark,
                        { viewmodel.toggleVideoBookmark(movie2 as Movie) },
                        ""
                    )
                }
            }
        }
    }
}

/**
 * This function emits UI, so it must run inside composition. It returns true only when no refresh
 * is loading and no load has failed.
 */
@Composable
fun handlePagingResultBookmarkedMovies(items: LazyPagingItems<BookmarkedMovie>): Boolean {

    val loadState = items.loadState
    // error holds the first LoadState.Error found, checked in refresh, prepend, append order, or
    // false when none has failed.
    val error: Any = when {
        loadState.refresh is LoadState.Error -> loadState.refresh as LoadState.Error
        loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
        loadState.append is LoadState.Error -> loadState.append as LoadState.Error
        else -> false
    }

    return when {
        // A running refresh takes priority over any error, so a failed append during a new refresh
        // still shows the shimmer.
        loadState.refresh is LoadState.Loading -> {
            ShimmerEffectFlashCards()
            false
        }

        error is LoadState.Error -> {
            // Retry goes straight to the paging data with items.refresh(), unlike the pull
            // gesture, which goes through the view model.
            RefreshBtn {
                items.refresh()

            }
            false
        }

        error != false -> {
            EmptyStateContentsWord()
            false
        }

        else -> {
            // A finished load with zero items also lands here and yields an empty grid.
            true
        }
    }
}
