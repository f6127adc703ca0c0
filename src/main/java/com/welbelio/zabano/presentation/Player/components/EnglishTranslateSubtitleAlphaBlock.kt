/*
 * A graphics-layer block that halves the layer's alpha while the view model's
 * englishTranslateSubtitle flag is false.
 */
package com.welbelio.zabano.presentation.Player.components

import androidx.compose.ui.graphics.GraphicsLayerScope
import com.welbelio.zabano.presentation.Player.PlayerViewModel

private class EnglishTranslateSubtitleAlphaBlock(val viewModel: PlayerViewModel) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // When the flag is true, nothing is set, so the layer keeps its default alpha.
        if (!viewModel.englishTranslateSubtitle) {
            graphicsLayer.alpha = 0.5f
        }
    }
}
