/*
 * No-argument click handler that forwards each call to viewModel.goToNext(), so the UI can pass a
 * named object.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import com.welbelio.zabano.presentation.learning_patterns.RoleplayViewModel

internal class RoleplayGoToNextAction(
    private val viewModel: RoleplayViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.goToNext()
    }
}
