package com.welbelio.zabano.presentation.learning_patterns.components

import com.welbelio.zabano.presentation.learning_patterns.RoleplayViewModel

/**
 * Wraps dismissError so it can be passed as a plain () -> Unit.
 */
class DismissErrorAction(private val viewModel: RoleplayViewModel): () -> Unit {

    override fun invoke() {
        viewModel.dismissError()
    }
}
