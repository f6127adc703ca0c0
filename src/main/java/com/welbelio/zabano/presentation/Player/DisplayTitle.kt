/*
 * Supplies the player's current media display title as a String when invoked.
 */
package com.welbelio.zabano.presentation.Player

class DisplayTitle(
    private val viewModel: PlayerViewModel
    ): ()-> String {
    override fun invoke(): String {
        return viewModel.player.mediaMetadata.displayTitle.toString()
    }
}
