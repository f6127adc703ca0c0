/*
 * Suspending helper that waits briefly, then animates the pager one page forward unless the last
 * flashcard is already showing.
 */
package com.welbelio.zabano.presentation.flashcard_review

import androidx.compose.foundation.pager.PagerState
import com.welbelio.zabano.domain.model.FlashCard
import kotlinx.coroutines.delay

suspend fun scrollToNextFlashcard(
    pagerState: PagerState,
    flashcards: List<FlashCard>,
) {
    // During this 300 ms pause, cancelling the caller's coroutine skips the scroll.
    delay(300)
    // With 5 cards on page 4, 4 + 1 is not below 5, so the pager does not move.
    if (pagerState.currentPage + 1 < flashcards.size) {
        pagerState.animateScrollToPage(pagerState.currentPage + 1)
    }
}
