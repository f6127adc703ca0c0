package com.welbelio.zabano.presentation.learning_patterns.components

import androidx.compose.foundation.lazy.LazyListState

/**
 * Scrolls to the next item in the list.
 */
suspend fun scrollToNextItem(listState: LazyListState, currentIndex: Int) {
    // Targets the item after currentIndex; the negative offset leaves about 200 pixels of the
    // previous content visible above it.
    listState.animateScrollToItem(currentIndex + 1, scrollOffset = -200)
}
