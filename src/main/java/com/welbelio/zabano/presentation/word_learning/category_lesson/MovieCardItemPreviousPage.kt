/*
 * Callback that animates a pager one page back, for example from page 3 to 2.
 */
package com.welbelio.zabano.presentation.word_learning.category_lesson

import androidx.compose.foundation.pager.PagerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MovieCardItemPreviousPage(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
) : () -> Unit {
    override fun invoke() {
        // The scroll suspends, so it runs in a launched coroutine and invoke returns before the
        // animation ends.
        scope.launch {
            pagerState.animateScrollToPage(pagerState.currentPage - 1)
        }
    }
}
