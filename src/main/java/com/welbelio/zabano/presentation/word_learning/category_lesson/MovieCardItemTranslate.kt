/*
 * Composable slot that shows the clip's translation as medium-weight titleLarge text, in onSurface
 * at 85% alpha.
 */
package com.welbelio.zabano.presentation.word_learning.category_lesson

import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

import com.welbelio.zabano.domain.model.Clip

internal class MovieCardItemTranslate(
    private val clip: Clip,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A null translation falls back to an empty string, so this Text is always composed.
        Text(

            text = clip.translate ?: "",
            style = MaterialTheme.typography.titleLarge.copy(
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.85f),
                fontWeight = FontWeight.Medium
            )
        )
    }
}
