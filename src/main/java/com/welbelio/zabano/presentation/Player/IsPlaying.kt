/*
 * Exposes the view model's playing flag as a Boolean-returning function.
 */
package com.welbelio.zabano.presentation.Player

class IsPlaying(
    private val viewModel: PlayerViewModel,
    ): ()-> Boolean {
    override fun invoke(): Boolean = viewModel.isPlaying
}
