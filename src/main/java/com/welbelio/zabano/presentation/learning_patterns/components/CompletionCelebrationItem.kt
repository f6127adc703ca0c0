/*
 * Shows the completion celebration as a lazy list item only once the view model reports every
 * sentence's text as completed.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.welbelio.zabano.presentation.learning_patterns.RepeatAndCompareViewModel

class CompletionCelebrationItem(
    private val allSentences: List<SentenceItem>,
    private val viewModel: RepeatAndCompareViewModel
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        // all returns true on an empty list, so the celebration also appears when there are no
        // sentences.
        if (allSentences.all { viewModel.isSentenceCompleted(it.sentence.text) }) {
            CompletionCelebration()
        }
    }

}
