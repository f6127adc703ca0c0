/*
 * Scrolls a lazy list with animation to the item just after a stored index.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import androidx.compose.foundation.lazy.LazyListState

class ScrollToNextSentence(
    private val listState: LazyListState,
    private val currentIndex: Int
) {

    suspend operator fun invoke() {
        // A currentIndex of 2 scrolls to item 3. It suspends, so it must run inside a coroutine.
        listState.animateScrollToItem(currentIndex + 1)
    }

}
