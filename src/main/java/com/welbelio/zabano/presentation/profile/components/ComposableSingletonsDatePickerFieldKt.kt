/*
 * Keeps two composable lambdas as fields of one object, so everyone who reads them shares the same
 * instances. One draws nothing; the other draws a small label.
 */
package com.welbelio.zabano.presentation.profile.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

internal object ComposableSingletonsDatePickerFieldKt {
  @JvmField
  internal var `lambda-1`: @Composable () -> Unit = @Composable {
    // Emits no UI; the block only returns Unit.
    Unit
  }

  @JvmField
  internal var `lambda-2`: @Composable () -> Unit = @Composable {
    // 12sp label with a fixed colour and 16sp line height, aligned to the right edge of its box.
    Text(
      text = "انتخاب تاریخ تولد",
      style = TextStyle(
	color = Color(0xFF6B7280),
	fontSize = 12.sp,
	fontWeight = FontWeight(500),
	textAlign = TextAlign.Right,
	lineHeight = 16.sp
      )
    )
  }
}
