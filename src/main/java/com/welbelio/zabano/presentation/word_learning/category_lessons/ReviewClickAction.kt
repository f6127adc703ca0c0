/*
 * A click handler that turns the bound lesson's id into a string and passes it to the given
 * navigation callback.
 */
package com.welbelio.zabano.presentation.word_learning.category_lessons

import com.welbelio.zabano.domain.model.WordCategoryLesson

internal class ReviewClickAction(
    private val nav: (String) -> Unit,
    private val lesson: WordCategoryLesson
) : () -> Unit {
    override fun invoke() {
        nav(lesson.id.toString())
    }
}
