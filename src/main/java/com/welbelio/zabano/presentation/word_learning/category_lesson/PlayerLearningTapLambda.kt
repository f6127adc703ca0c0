/*
 * Forwards a screen tap to the view model and ignores the tap position.
 */
package com.welbelio.zabano.presentation.word_learning.category_lesson

import androidx.compose.ui.geometry.Offset

class PlayerLearningTapLambda(
    private val viewModel: CategoryLessonViewModel,
) : (Offset) -> Unit {
    override fun invoke(it: Offset) {
        viewModel.onTappedScreen()
    }
}
