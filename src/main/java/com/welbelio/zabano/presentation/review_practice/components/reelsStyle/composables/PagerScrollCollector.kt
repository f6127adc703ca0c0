/*
 * Collects page indexes from a flow and animates the pager to each one, suspending until that
 * scroll finishes.
 */
package com.welbelio.zabano.presentation.review_practice.components.reelsStyle.composables

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.flow.FlowCollector

internal class PagerScrollCollector(
    private val pagerState: PagerState
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        pagerState.animateScrollToPage(value)
    }
}
