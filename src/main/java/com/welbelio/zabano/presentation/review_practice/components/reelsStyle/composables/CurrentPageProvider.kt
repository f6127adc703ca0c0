/*
 * Wraps a PagerState as a no-argument function that reads the current page on each call.
 */
package com.welbelio.zabano.presentation.review_practice.components.reelsStyle.composables

import androidx.compose.foundation.pager.PagerState

internal class CurrentPageProvider(
    private val pagerState: PagerState
) : () -> Int {
    override fun invoke(): Int {
        return pagerState.currentPage
    }
}
