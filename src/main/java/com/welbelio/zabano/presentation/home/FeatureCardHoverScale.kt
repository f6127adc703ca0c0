/*
 * Scales a graphics layer to 1.05 on both axes while the shared hover flag is true, and to 1
 * otherwise.
 */
package com.welbelio.zabano.presentation.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope

internal class FeatureCardHoverScale(
    private val isHovered: MutableState<Boolean>
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        // The flag is read on each invocation, so the current hover value decides the scale.
        scope.scaleX = if (isHovered.value) 1.05f else 1f
        scope.scaleY = if (isHovered.value) 1.05f else 1f
    }
}
