/*
 * Renders the lesson list for one word category: a header with the category's title, description
 * and image over a faded background, and a paged list of lessons below it. The screen gets its
 * ViewModel through Hilt, collects its state and turns the optional paging flow into
 * LazyPagingItems for LessonsContainer to draw. A first fetch runs on entry, and pull-to-refresh
 * calls the same fetchData with the category id. handlePagingResultLessonsOfACategory reads the
 * paging load states and decides whether the list is drawn or a shimmer placeholder or retry
 * button takes its place.
 */
package com.welbelio.zabano.presentation.word_learning.category_lessons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import com.welbelio.zabano.R
import com.welbelio.zabano.domain.model.WordCategory
import com.welbelio.zabano.domain.model.WordCategoryLesson
import com.welbelio.zabano.presentation.common.RefreshBtn
import com.welbelio.zabano.presentation.common.ShimmerEffectFlashCards

/**
 * Screen entry point. Lesson taps go to navigateToLessonDetail, quiz actions go to navigateToQuiz
 * and the top-end arrow calls navBack, so all navigation is left to the caller.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CategoryLessons(
    wordCategory: WordCategory,
    navBack: () -> Unit,
    navigateToLessonDetail: (lessonId: String) -> Unit,
    navigateToQuiz: (lessonId: String) -> Unit,
    modifier: Modifier = Modifier
) {
    val viewmodel = hiltViewModel<CategoryLessonsViewModel>()
    val state by viewmodel.applicationState.collectAsState()
    // This stays null until state.lessons holds a flow. While it is null, LessonsContainer draws
    // nothing and the indicator below is never in its refreshing state.
    val lessons = state.lessons?.collectAsLazyPagingItems()

    // The spinner state here follows the ViewModel's Loading ui state, not the paging load state.
    // Swiping calls fetchData again with the same category id.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.categoryLessonsUiState is CategoryLessonsUiState.Loading,
        onRefresh = { viewmodel.fetchData(wordCategory.id) }
    )

    // The key is the constant true, so the fetch runs once when this composable enters composition
    // and is not repeated on recomposition.
    LaunchedEffect(key1 = true) {
        viewmodel.fetchData(wordCategory.id)
    }

    // The outer Box holds the pullRefresh modifier, so a drag anywhere on the screen is caught. It
    // also lets the indicator be aligned over the content at TopCenter.
    Box(
        modifier = Modifier
            .pullRefresh(pullRefreshState)
    ) {

        Column(
            modifier = Modifier.statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ) {
            // This row has weight 1f and the list column has weight 3f, so the two split the
            // column's height 1:3. For example, 800dp of space gives about 200dp to the header and
            // 600dp to the list.
            Row(
                modifier = modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,

                ) {

                // The background image is the first child and uses matchParentSize, so it is drawn
                // behind the later boxes and takes the Box's size from them without enlarging it.
                Box() {
                    // Background Image
                    Image(
                        painter = painterResource(id = R.drawable.vocab_learn),
                        contentDescription = "vocab",
                        modifier = Modifier
                            .matchParentSize()
                            .graphicsLayer(AlphaQuarterLayer),
                        contentScale = ContentScale.FillHeight
                    )

                    Box(
                        modifier = modifier.align(Alignment.TopStart)
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top,
                        ) {
                            IconButton(
                                onClick = { }
                            ) {

                            }

                        }

                        Box(
                            modifier = modifier
                                .fillMaxWidth()
                                .align(Alignment.CenterStart),
                        ) {
                        }
                    }

                    // The back button is pinned to the top-end corner. The full-width Row with End
                    // arrangement pushes it against that edge.
                    Box(
                        modifier = modifier.align(Alignment.TopEnd)
                    ) {
                        Row(
                            modifier = modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.Top,
                        ) {
                            IconButton(
                                onClick = { navBack() }
                            ) {
                                Icon(
                                    imageVector = Icons.Filled.ArrowForward,
                                    contentDescription = "arrow back",
                                    modifier = modifier.size(24.dp)
                                )
                            }

                        }
                    }

                    // The category details are centred in the header box, and wrapContentHeight
                    // lets this block be only as tall as its title, description and image need.
                    Box(
                        modifier = modifier
                            .align(Alignment.Center)
                            .wrapContentHeight()
                    ) {
                        Row(
                            modifier = modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            Column(
                                modifier = modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {

                                // The title is cut to at most five lines and ends with an
                                // ellipsis. The description below has no line limit.
                                Text(
                                    modifier = Modifier,
                                    text = wordCategory.title,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 5,
                                    style = MaterialTheme.typography.titleSmall.copy(
                                        color = MaterialTheme.colorScheme.onBackground,
                                        fontWeight = FontWeight.ExtraBold,
                                        textAlign = TextAlign.Center
                                    ),
                                )

                                Spacer(modifier = Modifier.height(6.dp))

                                Text(
                                    text = wordCategory.description,
                                    modifier = Modifier,
                                    style = MaterialTheme.typography.titleSmall.copy(
                                        color = MaterialTheme.colorScheme.onBackground,
                                        fontWeight = FontWeight.Normal,
                                        textAlign = TextAlign.Center,
                                    ),
                                )
                                // Coil loads wordCategory.image asynchronously. Fit keeps the
                                // image's aspect ratio inside the available bounds, and the clip
                                // rounds its corners by 8dp.
                                AsyncImage(
                                    model = wordCategory.image,
                                    contentDescription = wordCategory.title,
                                    modifier = Modifier.clip(RoundedCornerShape(8.dp)),
                                    contentScale = ContentScale.Fit
                                )
                            }
                        }
                    }
                }
            }

            // The list column takes the remaining three quarters of the height, with a small gap
            // under the header.
            Column(
                modifier = modifier
                    .weight(3f)
                    .padding(top = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The lambda passes the lesson id straight through to navigateToLessonDetail. The
                // quiz callback is handed over unchanged.
                LessonsContainer(
                    items = lessons,
                    nav = { lesson -> navigateToLessonDetail(lesson) },
                    navigateToQuiz = navigateToQuiz
                )
            }


        }

        // Pull to refresh indicator and logic
        val refreshState = lessons?.loadState?.refresh
        // This indicator's refreshing flag follows the paging refresh load state, while the
        // pullRefreshState passed to it was built from the ViewModel's Loading state. When lessons
        // is null, refreshState is null and the flag is false.
        PullRefreshIndicator(
            refreshing = refreshState is LoadState.Loading,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }

}

/**
 * Draws nothing when items is null. Otherwise it first calls the load-state handler, which may
 * draw its own placeholder or retry UI, and builds the LazyColumn only when that handler returns
 * true.
 */
@Composable
fun LessonsContainer(
    items: LazyPagingItems<WordCategoryLesson>?,
    nav: (lessonId: String) -> Unit,
    navigateToQuiz: (lessonId: String) -> Unit
) {
    if (items != null) {
        val handleError = handlePagingResultLessonsOfACategory(items = items)

        if (handleError) {
            LazyColumn(
                modifier = Modifier.fillMaxWidth(0.98f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,

                ) {
                // One entry is created for each index from 0 to itemCount - 1. The content for
                // each entry comes from lessonsItemContent, which receives the paging items and
                // both navigation callbacks.
                items(count = items.itemCount, itemContent = lessonsItemContent(items, navigateToQuiz, nav))
            }
        }
    }
}

/**
 * Returns true only when refresh is not loading and none of refresh, prepend or append is in
 * error. In every other case it draws the matching fallback UI as a side effect, so it must be
 * called from composition.
 */
@Composable
fun handlePagingResultLessonsOfACategory(
    items: LazyPagingItems<WordCategoryLesson>
): Boolean {
    // The error is picked in a fixed order: refresh first, then prepend, then append. For example,
    // refresh NotLoading together with append Error yields the append error.
    val error = when {
        items.loadState.refresh is LoadState.Error -> items.loadState.refresh as LoadState.Error
        items.loadState.prepend is LoadState.Error -> items.loadState.prepend as LoadState.Error
        items.loadState.append is LoadState.Error -> items.loadState.append as LoadState.Error
        else -> null
    }
    return when {
        // Loading on refresh is checked before any error, so the shimmer placeholder shows during
        // a reload even if prepend or append still hold an error.
        items.loadState.refresh is LoadState.Loading -> {
            ShimmerEffectFlashCards()
            false
        }

        // Any error shows a RefreshBtn whose click calls items.refresh(), which reloads the paged
        // data from the start.
        error is LoadState.Error -> {
            RefreshBtn(
                onClick = { items.refresh() }
            )
            false
        }

        error != null -> {
            EmptyStateContentsWord()
            false
        }

        else -> true
    }
}

/**
 * Shows a 150dp illustration above a single white message line.
 */
@Composable
fun EmptyStateContentsWord(
    modifier: Modifier = Modifier
) {
    // Layout direction is forced to right-to-left for everything inside, so start and end
    // alignments in this block resolve from the right.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            Image(
                painter = painterResource(id = R.drawable.empy),
                contentDescription = "Empty State Illustration",
                modifier = Modifier
                    .width(150.dp)
                    .height(150.dp),
            )

            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {


                androidx.compose.material3.Text(
                    "مشکلی پیش آمده است !!!!",
                    color = Color.White,
                    textAlign = TextAlign.End,
                    lineHeight = 1.11.em,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}
