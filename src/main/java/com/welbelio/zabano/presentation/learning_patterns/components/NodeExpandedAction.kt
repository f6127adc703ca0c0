/*
 * Reports one sentence item's expand or collapse to the view model, keyed by its answers joined
 * with the default separator.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import com.welbelio.zabano.presentation.learning_patterns.WriteAndCompareViewModel

/**
 * Handles node expansion for a sentence item.
 */
internal class NodeExpandedAction(
    private val viewModel: WriteAndCompareViewModel,
    private val item: WriteSentenceItem
) : (Boolean) -> Unit {
    override fun invoke(isExpanded: Boolean) {
        // Answers ["a", "b"] give the key "a, b".
        viewModel.setNodeExpanded(
            item.sentence.answers.joinToString(),
            isExpanded
        )
    }
}
