/*
 * Forwards an expand or collapse event for one sentence node to the view model, identified by that
 * sentence's text.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import com.welbelio.zabano.presentation.learning_patterns.RepeatAndCompareViewModel

class SentenceNodeExpandedListener(
    private val viewModel: RepeatAndCompareViewModel,
    private val item: SentenceItem
) : (Boolean) -> Unit {
    override fun invoke(expanded: Boolean) {
        viewModel.setNodeExpanded(item.sentence.text, expanded)
    }
}
