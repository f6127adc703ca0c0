package com.welbelio.zabano.presentation.learning_patterns.components

import com.welbelio.zabano.presentation.learning_patterns.WriteAndCompareViewModel

/**
 * Handles dismiss error action.
 */
internal class DismissErrorAction(
    private val viewModel: WriteAndCompareViewModel
) : () -> Unit {
    /**
     * Forwards dismissal to the view model, which owns the error state.
     */
    override fun invoke() {
        viewModel.dismissError()
    }
}
