/*
 * Asks the view model for the pronunciation of the word's text, and sends an empty string when the
 * text is null.
 */
package com.welbelio.zabano.presentation.word_learning.category_lesson

import com.welbelio.zabano.domain.model.WordDetail

class WordPronunciationAction(
    private val viewModel: CategoryLessonViewModel,
    private val word: WordDetail,
) : () -> Unit {
    override fun invoke() {
        viewModel.getPronunciation(word.text ?: "")
    }
}
