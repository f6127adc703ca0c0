/*
 * A graphics-layer block that sets alpha to 0.5 while translateSubtitle is false; otherwise it
 * leaves alpha unchanged.
 */
package com.welbelio.zabano.presentation.Player.components

import androidx.compose.ui.graphics.GraphicsLayerScope
import com.welbelio.zabano.presentation.Player.PlayerViewModel

private class TranslateSubtitleAlphaBlock(val viewModel: PlayerViewModel) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        if (!viewModel.translateSubtitle) {
            graphicsLayer.alpha = 0.5f
        }
    }
}
