/*
 * A zero-argument callback that forwards to the view model's retry.
 */
package com.welbelio.zabano.presentation.learning_units

class RetryAction(private val viewModel: LearningUnitsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.retry()
    }
}
