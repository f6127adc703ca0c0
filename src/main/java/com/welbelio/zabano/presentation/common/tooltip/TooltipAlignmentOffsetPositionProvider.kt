package com.welbelio.zabano.presentation.common.tooltip

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider
import kotlin.math.roundToInt

/**
 * Places the tooltip popup: vertically by aligning it to its anchor with alignment and moving it
 * by offset.y; horizontally centred on centerPositionX (window x of the requester's centre) but
 * kept minMargin inside the window. onArrowPositionX receives the x of that centre inside the
 * popup, where the bubble draws its arrow.
 */
internal class TooltipAlignmentOffsetPositionProvider(
    private val alignment: Alignment,
    private val offset: IntOffset,
    private val centerPositionX: Float,
    private val minMargin: Float,
    private val onArrowPositionX: (Float) -> Unit,
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        val anchorPoint = alignment.align(IntSize.Zero, anchorBounds.size, layoutDirection)
        val popupPoint = alignment.align(IntSize.Zero, popupContentSize, layoutDirection)
        val y = anchorBounds.top + anchorPoint.y - popupPoint.y + offset.y
        val maxX = (windowSize.width - popupContentSize.width - minMargin).coerceAtLeast(minMargin)
        val x = (centerPositionX - popupContentSize.width / 2f).coerceIn(minMargin, maxX)
        onArrowPositionX(centerPositionX - x)
        return IntOffset(x.roundToInt(), y)
    }
}
