/*
 * Composable slot that shows the clip's sentence as bold headlineMedium text in the theme's
 * onSurface color.
 */
package com.welbelio.zabano.presentation.word_learning.category_lesson

import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

import com.welbelio.zabano.domain.model.Clip

internal class MovieCardItemSentence(
    private val clip: Clip,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A null sentence is shown as an empty string, so the Text is still composed.
        Text(
            text = clip.sentence ?: "",
            style = MaterialTheme.typography.headlineMedium.copy(
                color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.Bold
            )
        )
    }
}
