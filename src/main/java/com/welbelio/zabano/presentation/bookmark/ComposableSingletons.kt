/*
 * Holds one shared composable that draws a 24 dp forward-arrow icon. It is kept as a property, so
 * the same lambda instance is reused wherever it is passed as content.
 */
package com.welbelio.zabano.presentation.bookmark

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletons {
  internal val lambda1: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Filled.ArrowForward,
      contentDescription = "arrow back",
      modifier = Modifier.size(24.dp)
    )
  }
}
