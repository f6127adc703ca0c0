/*
 * Callback that animates a pager one page forward, for example from page 3 to 4.
 */
package com.welbelio.zabano.presentation.word_learning.category_lesson

import androidx.compose.foundation.pager.PagerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MovieCardItemNextPage(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
) : () -> Unit {
    override fun invoke() {
        // animateScrollToPage suspends, so it is launched in the given scope and invoke returns at
        // once.
        scope.launch {
            pagerState.animateScrollToPage(pagerState.currentPage + 1)
        }
    }

}
