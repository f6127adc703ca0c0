package com.welbelio.zabano.presentation.Player

import com.welbelio.zabano.domain.model.SubtitleItem

/**
 * Calculation for the derived subtitle state: the line currently playing, or null when none is.
 */
class TextSubtitle(
    private val viewModel: PlayerViewModel
) : () -> SubtitleItem? {
    override fun invoke(): SubtitleItem? = viewModel.getCurrentSubtitle()
}
