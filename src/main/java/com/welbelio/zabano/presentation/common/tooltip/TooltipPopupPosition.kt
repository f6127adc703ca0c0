/*
 * Holds a popup's offset, alignment and horizontal center, which default to zero, TopCenter and 0.
 */
package com.welbelio.zabano.presentation.common.tooltip

import androidx.compose.ui.unit.IntOffset

data class TooltipPopupPosition(
  val offset: IntOffset = IntOffset.Zero,
  val alignment: TooltipAlignment = TooltipAlignment.TopCenter,
  val centerPositionX: Float = 0f,
)
