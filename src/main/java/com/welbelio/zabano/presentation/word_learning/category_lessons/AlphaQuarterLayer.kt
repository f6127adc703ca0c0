/*
 * A single graphics-layer block that fits Modifier.graphicsLayer and draws content at quarter
 * opacity, reused as one object instance.
 */
package com.welbelio.zabano.presentation.word_learning.category_lessons

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Alpha size 0.25f
 */
internal object AlphaQuarterLayer : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.alpha = 0.25f
    }
}
