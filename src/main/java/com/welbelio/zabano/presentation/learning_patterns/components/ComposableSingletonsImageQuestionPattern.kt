/*
 * Holds two shared RowScope composable lambdas for Row-based slots such as button content: a 24dp
 * play icon and a short label.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsImageQuestionPattern {

  internal val lambda_1: @Composable RowScope.() -> Unit = {
    Icon(
      imageVector = Icons.Default.PlayArrow,
      contentDescription = "پخش صدا",
      modifier = Modifier.size(24.dp),
    )
  }

  /**
   * Passes no color or style, so Text falls back to the surrounding content color and
   * LocalTextStyle.
   */
  internal val lambda_2: @Composable RowScope.() -> Unit = {
    Text(text = "بررسی پاسخ")
  }
}
