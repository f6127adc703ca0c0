package com.welbelio.zabano.presentation.Player

// Helper classes for actions
private class SeekAndUpdateIndexAction(private val viewModel: PlayerViewModel) :
    (Long, Int) -> Unit {
    /**
     * targetIndex is a player position passed straight to seekTo; listIndex is the list position
     * recorded in the view model.
     */
    override fun invoke(targetIndex: Long, listIndex: Int) {
        viewModel.player.seekTo(targetIndex)
        // The player seeks first, then the index is updated and marked as coming from a seek.
        viewModel.updateCurrentIndex(listIndex, isSeekOperation = true)
    }
}
