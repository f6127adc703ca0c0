/*
 * Turns a tap callback that takes an Offset into the view model's screen-tap handler; the tap
 * position is ignored.
 */
package com.welbelio.zabano.presentation.review_practice.components.reelsStyle.composables

import androidx.compose.ui.geometry.Offset
import com.welbelio.zabano.presentation.review_practice.ReviewPracticeViewModel

internal class PlayerTapListener(
    private val viewModel: ReviewPracticeViewModel
) : (Offset) -> Unit {
    override fun invoke(p1: Offset) {
        viewModel.onTappedScreen()
    }
}
