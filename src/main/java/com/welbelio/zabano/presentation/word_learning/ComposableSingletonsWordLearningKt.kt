/*
 * Holds two prebuilt composable blocks as shared singletons, so the word-learning UI can reuse
 * them instead of creating new lambdas on each composition. Each block is wrapped by
 * composableLambdaInstance under a fixed integer key, and the callers invoke them as content
 * slots.
 */
package com.welbelio.zabano.presentation.word_learning

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welbelio.zabano.presentation.common.WordCategoryCardShimmerEffect

internal object ComposableSingletonsWordLearningKt {
  /**
   * Share icon tinted with the theme's onBackground color, so it follows the current color scheme.
   */
  internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      -313729617,
      false, @Composable {
          Icon(imageVector=Icons.Filled.Share,
              contentDescription="arrow back",
              tint=MaterialTheme.colorScheme.onBackground)
      }) as Function2<Composer, Int, Unit>

  /**
   * Loading placeholder: three shimmer cards, each preceded by a 4dp gap.
   */
  internal val `lambda-2`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      930966815,
      false, @Composable {
          Spacer(modifier=Modifier.height(4.dp))
          WordCategoryCardShimmerEffect()
          Spacer(modifier=Modifier.height(4.dp))
          WordCategoryCardShimmerEffect()
          Spacer(modifier=Modifier.height(4.dp))
          WordCategoryCardShimmerEffect()
      }) as Function2<Composer, Int, Unit>
}
