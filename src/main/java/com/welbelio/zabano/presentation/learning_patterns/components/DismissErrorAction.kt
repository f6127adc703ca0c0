package com.welbelio.zabano.presentation.learning_patterns.components

import com.welbelio.zabano.presentation.learning_patterns.RoleplayViewModel
import com.welbelio.zabano.presentation.learning_patterns.WriteAndCompareViewModel

/**
 * Wraps dismissError so it can be passed as a plain () -> Unit. The view model owns the error
 * state, so dismissal is only forwarded to it.
 */
class DismissErrorAction private constructor(private val dismissError: () -> Unit): () -> Unit {
    constructor(viewModel: RoleplayViewModel) : this(viewModel::dismissError)
    constructor(viewModel: WriteAndCompareViewModel) : this(viewModel::dismissError)

    override fun invoke() {
        dismissError()
    }
}
