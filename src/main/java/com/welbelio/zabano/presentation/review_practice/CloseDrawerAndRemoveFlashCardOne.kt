/*
 * Releases the player, waits for the drawer to finish closing, then removes the card.
 */
package com.welbelio.zabano.presentation.review_practice

import androidx.compose.material3.DrawerState
import com.welbelio.zabano.domain.model.FlashCard

suspend fun closeDrawerAndRemoveFlashCardOne(
    viewModel: ReviewPracticeViewModel,
    card: FlashCard,
    drawerState: DrawerState
) {
    viewModel.releasePlayer()
    drawerState.close()
    // Not reached if the coroutine is cancelled while close is suspended.
    viewModel.removeFlashCard(card)
}
