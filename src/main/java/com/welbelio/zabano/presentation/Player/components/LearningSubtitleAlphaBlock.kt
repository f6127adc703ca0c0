/*
 * A graphics-layer block that sets alpha to 0.5 while learningSubtitle is false; otherwise it
 * leaves alpha unchanged.
 */
package com.welbelio.zabano.presentation.Player.components

import androidx.compose.ui.graphics.GraphicsLayerScope
import com.welbelio.zabano.presentation.Player.PlayerViewModel

private class LearningSubtitleAlphaBlock(val viewModel: PlayerViewModel) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        if (!viewModel.learningSubtitle) {
            graphicsLayer.alpha = 0.5f
        }
    }
}
