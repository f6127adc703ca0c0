/*
 * Returns the current value of the view model's controls-visibility flag when invoked.
 */
package com.welbelio.zabano.presentation.Player

class ShouldShowControls(
    private val viewModel: PlayerViewModel
    ): ()-> Boolean {
    override fun invoke(): Boolean {
        return viewModel.shouldShowControls.value
    }
}
