/*
 * Wraps a pager and a coroutine scope as a no-argument function that starts an animated scroll one
 * page forward.
 */
package com.welbelio.zabano.presentation.word_learning.category_lesson

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class NextPageScroll(
    private val scope: CoroutineScope,
    private val pagerState: PagerState
) : () -> Unit {
    override fun invoke() {
        // Launched in the scope because the page scroll suspends.
        scope.launch {
            pagerState.animateScrollToPage(pagerState.currentPage + 1)
        }
    }
}
