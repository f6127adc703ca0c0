/*
 * Renders the inline result of one written sentence as the content of an animated visibility
 * block. With no progress nothing is drawn. Otherwise a spacer comes before a full-width, flat
 * card whose background depends on whether the recorded answer was correct, and the card body is
 * drawn by SentenceResultContent.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.welbelio.zabano.domain.model.WriteSentence
import com.welbelio.zabano.presentation.learning_patterns.WritingProgress

/**
 * Handles AnimatedVisibility for inline result display.
 */
internal class WriteAndCompareResultVisibility(
    private val progress: WritingProgress?,
    private val sentence: WriteSentence
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // A null progress gives no content, even while the animated block is visible.
        progress?.let {
            Spacer(Modifier.height(16.dp))
            
            val isCorrect = it.isCorrect
            // The background only signals the outcome; the same isCorrect flag is passed on so the
            // content can match it.
            val containerColor = if (isCorrect) {
                Color(0xFFD7FFB8)
            } else {
                Color(0xFFFFE8E8)
            }
            
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(
                    containerColor = containerColor
                ),
                elevation = CardDefaults.cardElevation(0.dp),
                border = null,
                content = {
                SentenceResultContent(
                    isCorrect = isCorrect,
                    sentence = sentence
                )
                }
            )
        }
    }
}
