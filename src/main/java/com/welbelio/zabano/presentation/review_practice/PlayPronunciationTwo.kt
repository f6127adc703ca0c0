/*
 * Asks the view model for the pronunciation of the card's word and suspends until that call
 * returns.
 */
package com.welbelio.zabano.presentation.review_practice

import com.welbelio.zabano.domain.model.FlashCard

suspend fun playPronunciationTwo(viewModel: ReviewPracticeViewModel, card: FlashCard) {
    viewModel.getPronunciation(card.word)
}
