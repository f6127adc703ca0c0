/*
 * Returns the pager's current page, read again on each call rather than captured once.
 */
package com.welbelio.zabano.presentation.word_learning.category_lesson

import androidx.compose.foundation.pager.PagerState

class VideoPagerCurrentPage(
    private val pagerState: PagerState,
) : () -> Int {
    override fun invoke(): Int {
        return pagerState.currentPage
    }
}
