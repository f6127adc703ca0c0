package com.welbelio.zabano.presentation.Player

// Helper classes for actions
internal class SeekAndUpdateIndexAction(private val viewModel: PlayerViewModel) :
    (Long, Int) -> Unit {
    /**
     * targetIndex is a player position passed straight to seekTo; listIndex is the list position
     * recorded in the view model.
     */
    override fun invoke(targetIndex: Long, listIndex: Int) {
        viewModel.player.seekTo(targetIndex)
        // The player seeks first, then the index is updated, forced past the shadowing-mode guard.
        viewModel.updateCurrentIndex(listIndex, forced = true)
    }
}
