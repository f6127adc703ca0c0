/*
 * Hands the word's text to the click callback as is, null included, unlike the pronunciation
 * action.
 */
package com.welbelio.zabano.presentation.word_learning.category_lesson

import com.welbelio.zabano.domain.model.WordDetail

class WordTextClickAction(
    private val onWordClick: (String?) -> Unit,
    private val word: WordDetail,
) : () -> Unit {
    override fun invoke() {
        onWordClick(word.text)
    }
}
