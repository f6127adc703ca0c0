/*
 * Keeps one shared RowScope composable lambda that draws a bold label inside a Row-based slot,
 * such as a button.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

object ComposableSingletonsRepeatAndComparePattern {

  internal val lambda_1: @Composable RowScope.() -> Unit = {
    Text(
      text = "باشه",
      fontWeight = FontWeight.Bold,
    )
  }
}
