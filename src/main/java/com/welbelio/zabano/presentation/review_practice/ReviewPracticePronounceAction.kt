/*
 * Starts a pronunciation request for a card's word on the given coroutine scope, so the caller
 * returns without waiting for it.
 */
package com.welbelio.zabano.presentation.review_practice

import com.welbelio.zabano.domain.model.FlashCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ReviewPracticePronounceAction(
    private val coroutineScope: CoroutineScope,
    private val reviewPracticeViewModel: ReviewPracticeViewModel,
    private val card: FlashCard
){
    operator fun invoke(){
        // The launched job belongs to coroutineScope and is cancelled along with it.
        coroutineScope.launch {
             reviewPracticeViewModel.getPronunciation(card.word)
        }
    }
}
