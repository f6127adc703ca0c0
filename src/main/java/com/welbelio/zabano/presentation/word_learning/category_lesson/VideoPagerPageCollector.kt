/*
 * Scrolls the pager, with animation, to each emitted page index; emit suspends until that scroll
 * finishes.
 */
package com.welbelio.zabano.presentation.word_learning.category_lesson

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.flow.FlowCollector

class VideoPagerPageCollector(
    private val pagerState: PagerState,
) : FlowCollector<Int> {
    override suspend fun emit(it: Int) {
        pagerState.animateScrollToPage(
            page = it
        )
    }
}
