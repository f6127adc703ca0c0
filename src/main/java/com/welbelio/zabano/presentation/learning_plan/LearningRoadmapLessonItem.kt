/*
 * Renders the lesson at a list index as a LessonCard, and a click reports that lesson object to
 * onLessonClick.
 */
package com.welbelio.zabano.presentation.learning_plan

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.welbelio.zabano.domain.model.LearningLesson

private class LearningRoadmapLessonItem(
    private val items: List<LearningLesson>,
    private val onLessonClick: (LearningLesson) -> Unit
) : (@Composable (LazyItemScope, Int) -> Unit) {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Read once and captured, so the click reports the same lesson object that was drawn.
        val item = items[index]
        LessonCard(
            lesson = item,
            onClick = { onLessonClick(item) }
        )
    }
}
