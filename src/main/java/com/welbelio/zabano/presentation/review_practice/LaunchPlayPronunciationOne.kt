/*
 * Starts the pronunciation request for a card as a new coroutine in the given scope.
 */
package com.welbelio.zabano.presentation.review_practice

import com.welbelio.zabano.domain.model.FlashCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun launchPlayPronunciationOne(
    scope: CoroutineScope,
    viewModel: ReviewPracticeViewModel,
    card: FlashCard
) {
    // Returns without waiting for the request to finish.
    scope.launch {
        playPronunciationOne(viewModel = viewModel, card = card)
    }
}
