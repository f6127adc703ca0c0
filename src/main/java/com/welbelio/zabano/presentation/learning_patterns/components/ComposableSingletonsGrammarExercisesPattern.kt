/*
 * Keeps fixed composable content blocks as single shared instances that callers can pass to layout
 * slots. lambda_2 refers to lambda_1 directly, so lambda_1 must be declared first, since object
 * properties initialize in source order. The other lambdas draw icons and labels whose colors and
 * type styles come from the current MaterialTheme when they compose.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

object ComposableSingletonsGrammarExercisesPattern {

  /**
   * Takes no arguments and only forwards to GrammarExercisesPatternLambda1Content; lambda_2 reuses
   * this same instance.
   */
  internal val lambda_1: @Composable () -> Unit = {
    GrammarExercisesPatternLambda1Content()
  }

  // Shows lambda_1 with a right-to-left layout direction
  internal val lambda_2: @Composable () -> Unit = {
    CompositionLocalProvider(
      LocalLayoutDirection provides LayoutDirection.Rtl,
      content = lambda_1,
    )
  }

  /**
   * The RowScope receiver fits it to Row-based slots such as button content: a 20dp icon, an 8dp
   * gap, then a label, both in onSecondary for a secondary-colored container.
   */
  internal val lambda_3: @Composable RowScope.() -> Unit = {
    Icon(
      imageVector = Icons.Default.VolumeUp,
      contentDescription = "پخش صدا",
      modifier = Modifier
        .size(20.dp),
      tint = MaterialTheme.colorScheme.onSecondary,
    )
    Spacer(
      modifier = Modifier
        .width(8.dp),
    )
    Text(
      text = "گوش دادن به صدا",
      color = MaterialTheme.colorScheme.onSecondary,
      style = MaterialTheme.typography.bodyMedium,
    )
  }

  /**
   * FontWeight.Bold overrides only the weight of titleMedium; the rest of that style still
   * applies.
   */
  internal val lambda_4: @Composable RowScope.() -> Unit = {
    Text(
      text = "ادامه",
      color = MaterialTheme.colorScheme.primary,
      fontWeight = FontWeight.Bold,
      style = MaterialTheme.typography.titleMedium,
    )
  }

  /**
   * Has no RowScope receiver, so it suits a plain composable slot; the 16dp icon takes the theme's
   * error color.
   */
  internal val lambda_5: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Default.Close,
      contentDescription = "بستن راهنمایی",
      modifier = Modifier
        .size(16.dp),
      tint = MaterialTheme.colorScheme.error,
    )
  }
}
