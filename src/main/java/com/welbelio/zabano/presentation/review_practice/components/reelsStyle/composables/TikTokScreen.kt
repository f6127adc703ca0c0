/*
 * Shows a vertically paged feed of flashcards, and the page on screen decides which card the view
 * model's player loads. On entry the screen asks the view model to refresh its flashcard source
 * and to create a player. It releases the player when it leaves composition, passing whether the
 * activity is only changing configuration. A listener on whichever player the video state
 * currently holds forwards playback errors to the view model. The list shown depends on is_learn,
 * and each page change sends the loaded snapshot and the new page index to the view model.
 */
package com.welbelio.zabano.presentation.review_practice.components.reelsStyle.composables

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.paging.compose.collectAsLazyPagingItems
import com.welbelio.zabano.presentation.onboarding.FlashCardItem
import com.welbelio.zabano.presentation.onboarding.ReviewCard
import com.welbelio.zabano.presentation.review_practice.EmptyStateContents
import com.welbelio.zabano.presentation.review_practice.ReviewPracticeViewModel
import com.welbelio.zabano.presentation.review_practice.handlePagingResultFlashCard

/**
 * Flashcards as reels, one card per vertical page: the learned ones when is_learn is true, the ones
 * still being learned otherwise. The card on screen plays in the view model's player; answering it
 * moves on to the next card.
 */
@Composable
fun TikTokScreen(
    is_learn: Boolean,
    onBack: () -> Unit,
    viewModel: ReviewPracticeViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val reviewPracticeState by viewModel.reviewPracticeState.collectAsState()
    val videoState by viewModel.state.collectAsState()

    // Keyed on the view model, so the refresh runs once for each view model instance and not on
    // every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.refreshFlashCardDataSource(first_time = true)
    }

    DisposableEffect(viewModel) {
        viewModel.createPlayer(context)
        onDispose {
            // Passes true only when the context is an Activity that is being recreated for a
            // configuration change; any other context gives false.
            viewModel.releasePlayer((context as? Activity)?.isChangingConfigurations == true)
        }
    }

    val player = videoState.player
    // Keyed on the player, so when the view model swaps players the listener comes off the old one
    // and a fresh listener goes on the new one; a null player gets no listener.
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                viewModel.onPlayerError()
            }
        }
        player?.addListener(listener)
        onDispose { player?.removeListener(listener) }
    }

    // Stays null until the view model has built the chosen flow, and until then nothing below the
    // back button is drawn.
    val flashCardsFlow = if (is_learn) reviewPracticeState.flashCardsLearned else reviewPracticeState.flashCardsLearning

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .statusBarsPadding()
    ) {
        IconButton(onClick = onBack) {
            Icon(imageVector = Icons.Filled.ArrowForward, contentDescription = "arrow back", tint = Color.White)
        }

        if (flashCardsFlow != null) {
            val flashCards = flashCardsFlow.collectAsLazyPagingItems()
            // The pager or the empty state is drawn only when handlePagingResultFlashCard returns
            // true.
            if (handlePagingResultFlashCard(flashcards = flashCards)) {
                // The page count is read lazily, so the pager grows with itemCount as more pages
                // load.
                val pagerState = rememberPagerState { flashCards.itemCount }
                val hasCards = flashCards.itemCount > 0

                // The card on the current page is the one loaded into the player.
                LaunchedEffect(pagerState, hasCards) {
                    if (hasCards) {
                        // snapshotFlow emits again whenever a state the provider reads changes,
                        // and each emitted page goes to preparePlayerList with the items loaded so
                        // far.
                        snapshotFlow(CurrentPageProvider(pagerState)).collect { page ->
                            viewModel.preparePlayerList(flashCards.itemSnapshotList, page)
                        }
                    }
                }

                if (hasCards) {
                    // The counter is one-based: on the first page currentPage is 0, so it shows 1
                    // of itemCount.
                    ReviewCard(total = flashCards.itemCount, current = pagerState.currentPage + 1)
                    // A page whose item has not loaded yet is a null placeholder and stays blank
                    // until the item arrives.
                    VerticalPager(state = pagerState) { page ->
                        flashCards[page]?.let { card ->
                            FlashCardItem(flashCard = card, viewModel = viewModel, pagerState = pagerState)
                        }
                    }
                } else {
                    EmptyStateContents(modifier = Modifier.align(Alignment.CenterHorizontally))
                }
            }
        }
    }
}
