package com.welbelio.zabano.presentation.common.tooltip

/**
 * Side of the anchor the tooltip is placed on: TopCenter puts it below the anchor with the arrow
 * on its top edge, BottomCenter above the anchor with the arrow on its bottom edge.
 */
enum class TooltipAlignment {
    TopCenter,
    BottomCenter
}
