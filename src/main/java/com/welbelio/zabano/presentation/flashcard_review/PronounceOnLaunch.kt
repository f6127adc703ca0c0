/*
 * Callback that asks the view model for a word's pronunciation inside a new coroutine on the
 * supplied scope.
 */
package com.welbelio.zabano.presentation.flashcard_review

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PronounceOnLaunch(
    private val scope: CoroutineScope,
    private val vm: FlashcardReviewViewModel,
) : (String) -> Unit {
    override fun invoke(word: String) {
        // Returns at once without waiting, and the request is cancelled along with the scope.
        scope.launch {
            vm.getPronunciation(word)
        }
    }
}
