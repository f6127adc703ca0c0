/*
 * Holds one composable lambda that draws a tinted trash icon from a drawable resource. Because it
 * is a val in an object, every caller reuses the same instance.
 */
package com.welbelio.zabano.presentation.review_practice

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.welbelio.zabano.R

/**
 * The suppression allows the backtick property name and the nonstandard object name without lint
 * warnings.
 */
@Suppress("ObjectPropertyName", "ClassName")
internal object ComposableSingletonsReviewPracticeKt {
  // Trash icon content, shared as a single composable lambda instance
  internal val `lambda-1`: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.trash), "trash icon", tint =
        Color(4294939822L))
  }
}
